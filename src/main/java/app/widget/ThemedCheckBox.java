package app.widget;

import U.b_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.prilanix.pdfreader.R;

import n.C_2;

public class ThemedCheckBox extends C_2 {

  /**
   * Row order must match the colors array: enabled checked, enabled unchecked, disabled checked,
   * disabled unchecked.
   */
  public static final int[][] TINT_STATES =
      new int[][] {{android.R.attr.state_enabled, android.R.attr.state_checked},
                   {android.R.attr.state_enabled, -android.R.attr.state_checked},
                   {-android.R.attr.state_enabled, android.R.attr.state_checked},
                   {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public ThemedCheckBox(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and reused afterwards, so the theme colors are read only once per view.
    if (tintList == null) {
      int[] colors = new int[TINT_STATES.length];
      int colorControlActivated =
          com.bumptech.glide.c_2.o(this, R.attr.colorControlActivated);
      int colorOnSurface = com.bumptech.glide.c_2.o(this, R.attr.colorOnSurface);
      int colorSurface = com.bumptech.glide.c_2.o(this, R.attr.colorSurface);
      colors[0] = com.bumptech.glide.c_2.v(1f, colorSurface, colorControlActivated);
      colors[1] = com.bumptech.glide.c_2.v(0.54f, colorSurface, colorOnSurface);
      // Both disabled states get the same value whether or not the box is checked.
      colors[2] = com.bumptech.glide.c_2.v(0.38f, colorSurface, colorOnSurface);
      colors[3] = com.bumptech.glide.c_2.v(0.38f, colorSurface, colorOnSurface);
      tintList = new ColorStateList(TINT_STATES, colors);
    }
    return tintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors && b_2.a(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      b_2.c(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off passes null rather than restoring any tint set earlier.
      b_2.c(this, null);
    }
  }
}
