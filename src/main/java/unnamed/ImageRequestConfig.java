/*
 * Immutable set of image request options: three coroutine contexts (interceptor, fetcher,
 * decoder), a size resolver, a scale and a precision. equals compares all six, using
 * equalsNullable for the objects and identity for scale and precision. hashCode and toString also
 * fold in fixed members that are not stored: three null cache policies and three
 * NoopFactory.INSTANCE factories. They are placed in the same positions as in a fuller definition,
 * so the hash and text match that layout. Any field may be null and then hashes as 0.
 */
package unnamed;

public final class ImageRequestConfig {
    public final CoroutineContext interceptorContext;
    public final CoroutineContext fetcherContext;
    public final CoroutineContext decoderContext;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;

    public ImageRequestConfig(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, CoroutineContext coroutineContext3, SizeResolver sizeResolver, Scale scale, Precision precision) {
        this.interceptorContext = coroutineContext;
        this.fetcherContext = coroutineContext2;
        this.decoderContext = coroutineContext3;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestConfig)) {
            return false;
        }
        ImageRequestConfig imageRequestConfig = (ImageRequestConfig) obj;
        return UiHelpers.equalsNullable(this.interceptorContext, imageRequestConfig.interceptorContext) && UiHelpers.equalsNullable(this.fetcherContext, imageRequestConfig.fetcherContext) && UiHelpers.equalsNullable(this.decoderContext, imageRequestConfig.decoderContext) && UiHelpers.equalsNullable(this.sizeResolver, imageRequestConfig.sizeResolver) && this.scale == imageRequestConfig.scale && this.precision == imageRequestConfig.precision;
    }

    @Override
    public final int hashCode() {
        CoroutineContext interceptorContext = this.interceptorContext;
        // Each stored field hashes to 0 when null, then the running value is multiplied by 31
        // before the next field is added.
        int hashCode = (interceptorContext == null ? 0 : interceptorContext.hashCode()) * 31;
        CoroutineContext fetcherContext = this.fetcherContext;
        hashCode = (hashCode + (fetcherContext == null ? 0 : fetcherContext.hashCode())) * 31;
        CoroutineContext decoderContext = this.decoderContext;
        // 923521 = 31^4: the decoder context is followed by the three cache policies, which are always null
        hashCode = (hashCode + (decoderContext == null ? 0 : decoderContext.hashCode())) * 923521;
        // NoopFactory.INSTANCE is mixed in three times, matching the placeholder, error and
        // fallback factories listed in toString.
        NoopFactory factory = NoopFactory.INSTANCE;
        hashCode = (factory.hashCode() + hashCode) * 31;
        hashCode = (factory.hashCode() + hashCode) * 31;
        hashCode = (factory.hashCode() + hashCode) * 31;
        SizeResolver sizeResolver = this.sizeResolver;
        hashCode = (hashCode + (sizeResolver == null ? 0 : sizeResolver.hashCode())) * 31;
        Scale scale = this.scale;
        hashCode = (hashCode + (scale == null ? 0 : scale.hashCode())) * 31;
        Precision precision = this.precision;
        // The last field, precision, is added without a further multiplication by 31, as in the
        // usual 31-based hash.
        return hashCode + (precision != null ? precision.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fixed null and NoopFactory members as well, so the text shows the full
        // "Defined" layout and not just the stored fields.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext=" + this.decoderContext + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + NoopFactory.INSTANCE + ", errorFactory=" + NoopFactory.INSTANCE + ", fallbackFactory=" + NoopFactory.INSTANCE + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ")";
    }
}
