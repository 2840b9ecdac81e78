/*
 * Builds views for layout inflation. Factory methods return AppCompat versions of common widgets,
 * and createView builds any other view class by name through reflection. Constructors found by
 * reflection are cached in a static map that all instances share, while the argument array belongs
 * to each instance and is reused on every call. The attribute arrays and package prefixes are kept
 * as constants.
 */
package app.compat2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

public class ViewInflater {

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        // The third argument is the default style attribute handed to the widget constructor;
        // createImageView passes one the same way.
        return new AppCompatTextView(context, attrs, 2130903189);
    }

    public AppCompatImageView createImageView(Context context, AttributeSet attrs) {
        return new AppCompatImageView(context, attrs, 2130903217);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new AppCompatAutoCompleteTextView(context, attrs);
    }

    /**
     * Every view built by reflection must declare a public constructor taking exactly (Context,
     * AttributeSet).
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};

    public static final int[] ON_CLICK_ATTRS = new int[] {
            android.R.attr.onClick
    };

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[] {
            android.R.attr.accessibilityHeading
    };

    public static final int[] PANE_TITLE_ATTRS = new int[] {
            android.R.attr.accessibilityPaneTitle
    };

    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[] {
            android.R.attr.screenReaderFocusable
    };

    /**
     * Each prefix ends in a dot, so a short class name can be appended to it directly.
     */
    public static final String[] VIEW_PACKAGES = new String[] {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Keyed by the bare name passed to createView, not by the prefixed class name, so a name keeps
     * the constructor found on its first successful lookup.
     */
    public static final SimpleArrayMap<String, Constructor<? extends View>> sConstructorMap = new SimpleArrayMap<>();

    /**
     * Slot 0 is overwritten on each call and slot 1 is never set, so every view gets a null
     * AttributeSet.
     */
    public final Object[] constructorArgs = new Object[2];

    // Instantiates a view by class name (with an optional package prefix), caching its constructor.
    @SuppressWarnings("unchecked")
    public final View createView(
            Context context,
            String name,
            String prefix) {
        // A cache hit skips class loading and the constructor lookup.
        Constructor<? extends View> constructor =
                (Constructor<? extends View>) sConstructorMap.getOrDefault(name, null);

        try {
            if (constructor == null) {
                // Example: prefix "android.widget." and name "Button" give
                // "android.widget.Button"; a null prefix uses the name as a full class name.
                final String className = prefix != null
                        ? prefix + name
                        : name;
                // The class is loaded without being initialized, and asSubclass throws
                // ClassCastException for a class that is not a View.
                final Class<? extends View> clazz = Class.forName(className, false, context.getClassLoader())
                        .asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                sConstructorMap.put(name, constructor);
            }

            constructor.setAccessible(true);
            // The view gets the caller's context; no attribute set is handed in, so that stays null.
            constructorArgs[0] = context;
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // Any failure, such as a missing class, no matching constructor or a constructor that
            // throws, yields null instead of an exception.
            return null;
        }
    }
}
