/*
 * A value object holding a fetch source, an optional MIME type and a data source kind. It has
 * field-based equality, hashing and toString.
 */
package unnamed;

public final class SourceFetchResult implements ValueHolder {
    public final FetchSource source;
    public final String mimeType;
    public final DataSourceKind dataSource;

    public SourceFetchResult(FetchSource source, String mimeType, DataSourceKind dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceFetchResult)) {
            return false;
        }
        SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
        // source and mimeType are compared null-safely; dataSource is compared by reference.
        if (!UiHelpers.equalsNullable(this.source, sourceFetchResult.source) || !UiHelpers.equalsNullable(this.mimeType, sourceFetchResult.mimeType) || this.dataSource != sourceFetchResult.dataSource) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 as (source·31 + mime)·31 + dataSource, counting a
        // null mimeType as 0.
        int hashCode = this.source.hashCode() * 31;
        String str = this.mimeType;
        return this.dataSource.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
