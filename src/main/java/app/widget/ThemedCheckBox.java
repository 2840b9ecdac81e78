/*
 * A checkbox that can tint its button from the current theme's colors. The tint list is built on
 * first use and cached, and setUseMaterialThemeColors applies it or clears it. onAttachedToWindow
 * applies it again when the flag is on and no tint is set.
 */
package app.widget;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;
import com.prilanix.pdfreader.R;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ThemedCheckBox extends AppCompatCheckBox {

  /**
   * Each row pairs with the color at the same index, and a negative attribute means the state must
   * be absent. The rows cover all four combinations of enabled and checked.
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
    // The list is built on the first call and reused, so later theme changes do not update it.
    if (tintList == null) {
      int[] colors = new int[TINT_STATES.length];
      int colorControlActivated =
          MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      // Checked and enabled uses the activated color at full strength; unchecked and enabled lays
      // onSurface over surface at 0.54, and both disabled rows use 0.38.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintList = new ColorStateList(TINT_STATES, colors);
    }
    return tintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a missing tint is filled in, so a tint set in the meantime is left alone.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clearing sets a null tint list; the cached list is kept for the next time the flag is
      // turned on.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
