/*
 * Immutable description of one ad request: two required strings, three timing numbers, an offset
 * and limit, and optional range, sample and flag values. Both constructors end in the full one,
 * which rejects null strings and negative timestamp, duration, priority or limit before assigning
 * anything; offset and the boxed fields pass unchecked. Each with-method copies every field except
 * the ones it replaces and builds a new instance through that same constructor, so copies are
 * checked again and the original is left unchanged.
 */
package unnamed;

public final class AdRequestInfo {
    public final String adUnit;
    public final String requestId;

    public final long timestamp;
    public final long duration;
    public final long priority;

    public final long offset;
    public final long limit;
    public final Long minValue;
    public final Long maxValue;

    public final Long sampleCount;
    public final Boolean enabled;

    /**
     * Short form: priority and limit become 0 and the four boxed fields null, and the result still
     * passes through the full constructor's checks.
     */
    public AdRequestInfo(String adUnit, String requestId, long timestamp, long duration, long offset) {
        this(adUnit, requestId, timestamp, duration, 0, offset, 0, null, null, null, null);
    }

    public AdRequestInfo(
            String adUnit,
            String requestId,
            long timestamp,
            long duration,
            long priority,
            long offset,
            long limit,
            Long minValue,
            Long maxValue,
            Long sampleCount,
            Boolean enabled) {
        Util.Common.checkNotNull(adUnit);
        Util.Common.checkNotNull(requestId);
        // A value such as limit = -1 fails here, so no instance with a negative count is ever
        // built.
        Util.Common.checkArgument(timestamp >= 0);
        Util.Common.checkArgument(duration >= 0);
        Util.Common.checkArgument(priority >= 0);
        Util.Common.checkArgument(limit >= 0);
        this.adUnit = adUnit;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.duration = duration;
        this.priority = priority;
        this.offset = offset;
        this.limit = limit;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.sampleCount = sampleCount;
        this.enabled = enabled;
    }

    public AdRequestInfo withOffset(long offset) {
        return new AdRequestInfo(
                this.adUnit,
                this.requestId,
                this.timestamp,
                this.duration,
                this.priority,
                offset,
                this.limit,
                this.minValue,
                this.maxValue,
                this.sampleCount,
                this.enabled);
    }

    /**
     * Replaces limit and minValue together; the primitive minValue is boxed, so after this call
     * minValue is never null.
     */
    public AdRequestInfo withRange(long limit, long minValue) {
        return new AdRequestInfo(
                this.adUnit,
                this.requestId,
                this.timestamp,
                this.duration,
                this.priority,
                this.offset,
                limit,
                minValue,
                this.maxValue,
                this.sampleCount,
                this.enabled);
    }

    public AdRequestInfo withSamples(Long maxValue, Long sampleCount, Boolean enabled) {
        // Only a true flag is kept; false is stored as null.
        Boolean persistedEnabled = enabled != null && !enabled.booleanValue() ? null : enabled;

        return new AdRequestInfo(
                this.adUnit,
                this.requestId,
                this.timestamp,
                this.duration,
                this.priority,
                this.offset,
                this.limit,
                this.minValue,
                maxValue,
                sampleCount,
                persistedEnabled);
    }
}
