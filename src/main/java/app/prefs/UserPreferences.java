/*
 * Immutable snapshot of the settings, one launch count and seven flags, that can be compared,
 * hashed, printed and sent through an Android Parcel. writeToParcel emits eight ints in
 * constructor-parameter order, with booleans as 1 or 0, and CREATOR reads them back in that same
 * order. The constructor, the writer and the reader must therefore change together.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserPreferences implements Parcelable {

    public static final Parcelable.Creator<UserPreferences> CREATOR = new Parcelable.Creator<UserPreferences>() {
        @Override
        public UserPreferences createFromParcel(Parcel in) {
            // Reads the eight ints in write order. Java evaluates arguments left to right, so the
            // first int becomes launchCount and any nonzero later int counts as true.
            return new UserPreferences(in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public UserPreferences[] newArray(int size) {
            return new UserPreferences[size];
        }
    };
    public final boolean disableRateMe;
    public final boolean isAlwaysOn;
    public final boolean isAntiAliasing;
    public final boolean isHorizontalScrolling;
    public final boolean isPageFling;
    public final boolean isPageNightView;
    public final int launchCount;
    public final boolean useBestQuality;

    /**
     * Parameter order matches parcel order, not field declaration order; swapping two booleans
     * here would scramble restored settings with no error.
     */
    public UserPreferences(int launchCount, boolean disableRateMe, boolean useBestQuality, boolean isAntiAliasing, boolean isHorizontalScrolling, boolean isPageNightView, boolean isPageFling, boolean isAlwaysOn) {
        this.launchCount = launchCount;
        this.disableRateMe = disableRateMe;
        this.useBestQuality = useBestQuality;
        this.isAntiAliasing = isAntiAliasing;
        this.isHorizontalScrolling = isHorizontalScrolling;
        this.isPageNightView = isPageNightView;
        this.isPageFling = isPageFling;
        this.isAlwaysOn = isAlwaysOn;
    }

    @Override
    public final int describeContents() {
        // Nothing with file descriptors is written, so the content flags are 0.
        return 0;
    }

    /**
     * Equal only when all eight fields match; hashCode folds in the same eight fields, so equal
     * objects get equal hashes.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPreferences)) {
            return false;
        }
        UserPreferences userPreferences = (UserPreferences) other;
        if (this.launchCount != userPreferences.launchCount) {
            return false;
        }
        if (this.disableRateMe != userPreferences.disableRateMe) {
            return false;
        }
        if (this.useBestQuality != userPreferences.useBestQuality) {
            return false;
        }
        if (this.isAntiAliasing != userPreferences.isAntiAliasing) {
            return false;
        }
        if (this.isHorizontalScrolling != userPreferences.isHorizontalScrolling) {
            return false;
        }
        if (this.isPageNightView != userPreferences.isPageNightView) {
            return false;
        }
        if (this.isPageFling != userPreferences.isPageFling) {
            return false;
        }
        return this.isAlwaysOn == userPreferences.isAlwaysOn;
    }

    public final int hashCode() {
        // Folds fields in constructor order as h*31 plus the next value, with booleans as 1231 or
        // 1237 as Boolean.hashCode does. For example, launchCount 2 then disableRateMe true gives
        // 2*31+1231 = 1293 before the next fold; int overflow simply wraps.
        return (((((((((((((this.launchCount * 31) + (this.disableRateMe ? 1231 : 1237)) * 31) + (this.useBestQuality ? 1231 : 1237)) * 31) + (this.isAntiAliasing ? 1231 : 1237)) * 31) + (this.isHorizontalScrolling ? 1231 : 1237)) * 31) + (this.isPageNightView ? 1231 : 1237)) * 31) + (this.isPageFling ? 1231 : 1237)) * 31) + (this.isAlwaysOn ? 1231 : 1237);
    }

    public final String toString() {
        return "UserPreferences(launchCount=" + this.launchCount + ", disableRateMe=" + this.disableRateMe + ", useBestQuality=" + this.useBestQuality + ", isAntiAliasing=" + this.isAntiAliasing + ", isHorizontalScrolling=" + this.isHorizontalScrolling + ", isPageNightView=" + this.isPageNightView + ", isPageFling=" + this.isPageFling + ", isAlwaysOn=" + this.isAlwaysOn + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.launchCount);
        // Booleans go out as 1 or 0 because createFromParcel treats any nonzero int as true.
        dest.writeInt(this.disableRateMe ? 1 : 0);
        dest.writeInt(this.useBestQuality ? 1 : 0);
        dest.writeInt(this.isAntiAliasing ? 1 : 0);
        dest.writeInt(this.isHorizontalScrolling ? 1 : 0);
        dest.writeInt(this.isPageNightView ? 1 : 0);
        dest.writeInt(this.isPageFling ? 1 : 0);
        dest.writeInt(this.isAlwaysOn ? 1 : 0);
    }
}
