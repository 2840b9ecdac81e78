/*
 * Holds one app's measurement state as public fields, reached through getters and setters that
 * first run checkComponent and checkOnWorkerThread on the owner's task queue. Each setter compares
 * the new value with the stored one and ORs the result into dirty. A run of writes therefore marks
 * the record only when at least one value really changed. String setters compare with
 * ObjectUtils.areEqual, and setAppName and setDeviceId first turn an empty string into null.
 * incrementBundleIndex and takePendingToken read and then rewrite a field, and both go through the
 * same dirty tracking.
 */
package app.measurement;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public, so a direct assignment skips both the thread check and dirty tracking;
 * only the setters keep dirty accurate.
 */
public final class AppMetadata {
    public long sessionStartTime;
    public long lastEventTime;
    /**
     * Cleared by takePendingToken, which returns the old value to its one caller and leaves null
     * behind.
     */
    public String pendingToken;
    // Set whenever a value changes and needs to be stored again.
    public boolean dirty;
    public long nextDeadline;
    public long uploadWindowEnd;
    public String appInstanceId;
    public String appName;
    public String installerPackage;
    public String appInstanceKey;
    public long bundleIndex;
    public long retryCount;
    public long failureCount;
    public String firebaseAppId;
    public long lastActiveTime;
    public String adIdKey;
    public long sessionCount;
    public long sessionLength;
    public boolean optedIn;
    public long sessionTimestamp;
    public boolean enabled;
    public String deviceId;
    public Boolean consentOptIn;
    public long lastRequestTime;
    /**
     * A raw list; setUserIds stores its own copy, so later changes to the caller's list are not
     * seen here.
     */
    public ArrayList userIds;
    public String trackingId;
    public long lastFlushTime;
    public long lastAppOpen;
    public long bundleCount;
    public long timeSinceLast;
    /**
     * Supplies the task queue that every method here checks, and the logger that
     * incrementBundleIndex writes to on overflow.
     */
    public final MeasurementHost owner;
    /**
     * Checked non-empty at construction and final, so no setter or dirty tracking ever applies to
     * it.
     */
    public final String appId;

    /**
     * The argument checks run before the thread check, so a null owner fails in checkNotNull
     * rather than on reading owner.taskQueue.
     */
    public AppMetadata(MeasurementHost owner, String appId) {
        Preconditions.checkNotNull(owner);
        Preconditions.checkNotEmpty(appId);
        this.owner = owner;
        this.appId = appId;
        TaskQueue queue = owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
    }

    /**
     * The flag and the field change only when the lists differ, so passing an equal list keeps the
     * earlier copy and the flag as they were; null is stored as null rather than copied.
     */
    public final void setUserIds(List list) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        ArrayList current = this.userIds;
        if (!ObjectUtils.areEqual(current, list)) {
            this.dirty = true;
            this.userIds = list != null ? new ArrayList(list) : null;
        }
    }

    /**
     * No setter for enabled exists in this class; a direct write to the field bypasses dirty
     * tracking.
     */
    public final boolean isEnabled() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.enabled;
    }

    public final long getLastActiveTime() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.lastActiveTime;
    }

    public final long getLastRequestTime() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.lastRequestTime;
    }

    /**
     * Gives null rather than an empty string whenever the value came through setDeviceId.
     */
    public final String getDeviceId() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.deviceId;
    }

    /**
     * The old token is saved before setPendingToken(null) clears it, so a second call returns
     * null, and dirty is set only when a non-null token was removed.
     */
    public final String takePendingToken() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        String token = this.pendingToken;
        this.setPendingToken(null);
        return token;
    }

    /**
     * The thread check runs here too, even though appId is final and fixed by the constructor.
     */
    public final String getAppId() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.appId;
    }

    public final String getAppInstanceId() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.appInstanceId;
    }

    public final String getFirebaseAppId() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.firebaseAppId;
    }

    public final String getAppInstanceKey() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.appInstanceKey;
    }

    public final String getAppName() {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        return this.appName;
    }

    public final void incrementBundleIndex() {
        MeasurementHost owner = this.owner;
        TaskQueue queue = owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        long incremented = this.bundleIndex + 1;
        long next = incremented;
        // The index wraps to 0 past the int range. For example, Integer.MAX_VALUE + 1 logs an error
        // and stores 0. Callers must not assume the index only grows.
        if (incremented > Integer.MAX_VALUE) {
            Logger logger = owner.logger;
            MeasurementHost.checkComponent(logger);
            LoggableValue value = Logger.appIdValue(this.appId);
            logger.error.logWith(value, "Bundle index overflow. appId");
            next = 0;
        }
        // dirty is set outright rather than OR-ed because the new value always differs from the
        // old one: it is either old + 1 or 0.
        this.dirty = true;
        this.bundleIndex = next;
    }

    public final void setDeviceId(String deviceId) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        // Empty input is stored as null, so "" and null count as the same value; for example, a
        // stored null with input "" leaves dirty unchanged.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = null;
        }
        this.dirty |= !ObjectUtils.areEqual(this.deviceId, deviceId);
        this.deviceId = deviceId;
    }

    public final void setSessionTimestamp(long sessionTimestamp) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        // Numeric setters OR the change test into dirty: writing 5 over 5 adds nothing, writing 6
        // over 5 sets it, and no setter clears a flag set earlier.
        this.dirty |= this.sessionTimestamp != sessionTimestamp;
        this.sessionTimestamp = sessionTimestamp;
    }

    public final void setAppInstanceId(String appInstanceId) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        // There is no empty-to-null step here, unlike setAppName, so writing "" over null counts
        // as a change and marks dirty.
        this.dirty |= !ObjectUtils.areEqual(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final void setAdIdKey(String adIdKey) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.areEqual(this.adIdKey, adIdKey);
        this.adIdKey = adIdKey;
    }

    public final void setFirebaseAppId(String firebaseAppId) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.areEqual(this.firebaseAppId, firebaseAppId);
        this.firebaseAppId = firebaseAppId;
    }

    public final void setLastActiveTime(long lastActiveTime) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.lastActiveTime != lastActiveTime;
        this.lastActiveTime = lastActiveTime;
    }

    public final void setNextDeadline(long nextDeadline) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.nextDeadline != nextDeadline;
        this.nextDeadline = nextDeadline;
    }

    public final void setTimeSinceLast(long timeSinceLast) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.timeSinceLast != timeSinceLast;
        this.timeSinceLast = timeSinceLast;
    }

    public final void setSessionStartTime(long sessionStartTime) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.sessionStartTime != sessionStartTime;
        this.sessionStartTime = sessionStartTime;
    }

    public final void setBundleCount(long bundleCount) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        // This count is separate from bundleIndex and has no range check and no wrap, so any long
        // is stored as given.
        this.dirty |= this.bundleCount != bundleCount;
        this.bundleCount = bundleCount;
    }

    public final void setLastAppOpen(long lastAppOpen) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.lastAppOpen != lastAppOpen;
        this.lastAppOpen = lastAppOpen;
    }

    public final void setLastEventTime(long lastEventTime) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    public final void setLastFlushTime(long lastFlushTime) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.lastFlushTime != lastFlushTime;
        this.lastFlushTime = lastFlushTime;
    }

    public final void setSessionLength(long sessionLength) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.sessionLength != sessionLength;
        this.sessionLength = sessionLength;
    }

    public final void setLastRequestTime(long lastRequestTime) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.lastRequestTime != lastRequestTime;
        this.lastRequestTime = lastRequestTime;
    }

    public final void setUploadWindowEnd(long uploadWindowEnd) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.uploadWindowEnd != uploadWindowEnd;
        this.uploadWindowEnd = uploadWindowEnd;
    }

    public final void setAppInstanceKey(String appInstanceKey) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.areEqual(this.appInstanceKey, appInstanceKey);
        this.appInstanceKey = appInstanceKey;
    }

    public final void setAppName(String appName) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        // Same empty-to-null rule as setDeviceId, so clearing the name with "" or null has the
        // same effect.
        if (TextUtils.isEmpty(appName)) {
            appName = null;
        }
        this.dirty |= !ObjectUtils.areEqual(this.appName, appName);
        this.appName = appName;
    }

    public final void setSessionCount(long sessionCount) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    /**
     * takePendingToken uses this for its clearing step; calling it directly with null clears the
     * token without returning the old one.
     */
    public final void setPendingToken(String str) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.areEqual(this.pendingToken, str);
        this.pendingToken = str;
    }

    /**
     * No range check here, unlike setBundleIndex, so negative values are stored as given.
     */
    public final void setFailureCount(long failureCount) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.failureCount != failureCount;
        this.failureCount = failureCount;
    }

    public final void setBundleIndex(long bundleIndex) {
        // A negative index throws IllegalArgumentException before the thread check runs, and the
        // stored value is left untouched.
        Preconditions.checkArgument(bundleIndex >= 0);
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    public final void setRetryCount(long retryCount) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.retryCount != retryCount;
        this.retryCount = retryCount;
    }

    /**
     * The boolean compare works like the numeric ones: true over true leaves dirty as it was, and
     * false over true sets it.
     */
    public final void setOptedIn(boolean optedIn) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= this.optedIn != optedIn;
        this.optedIn = optedIn;
    }

    /**
     * Stored as given; an empty string is kept and not turned into null, so "" over null marks
     * dirty.
     */
    public final void setInstallerPackage(String str) {
        TaskQueue queue = this.owner.taskQueue;
        MeasurementHost.checkComponent(queue);
        queue.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.areEqual(this.installerPackage, str);
        this.installerPackage = str;
    }
}
