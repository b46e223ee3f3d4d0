/*
 * Supplies Room's generated side of the database: ten DAO slots, each built lazily on first
 * access, plus the hooks Room calls when it opens, clears and watches the database. The
 * constructor wires each slot to a DaoFactory that is given this instance and an index from 0 to
 * 9. Each accessor, such as catalogDao(), reads its slot, so a DAO is built once and then reused.
 * The static new...Dao methods instead build a new DAO on every call. clearAllTables and
 * createInvalidationTracker name the same 23 tables, and the type-converter map lists ten DAO
 * types, none of which needs converters.
 */
package tv.solvirio.core.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.ChannelDao;
import unnamed.ChannelDaoImpl;
import unnamed.ChannelSource;
import unnamed.DaoFactory;
import unnamed.DatabaseHolder;
import unnamed.DatabaseHolderImpl;
import unnamed.EpisodeDao;
import unnamed.DbHolder;
import unnamed.HealthStoreHolder;
import unnamed.IoDispatchers;
import unnamed.OpenDelegateImpl;
import unnamed.ProfileDatabaseImpl;
import unnamed.ProfileDatabaseSource;
import unnamed.ProgrammeDao;
import unnamed.ProgrammeDaoImpl;
import unnamed.RecordingDaoImpl;
import unnamed.RecordingStore;
import unnamed.RoomDb;
import unnamed.SearchDaoImpl;
import unnamed.SearchDocDao;
import unnamed.SourceDao;
import unnamed.SourceDaoImpl;
import unnamed.SyncMarkDao;
import unnamed.SyncMarkPort;

// 数据库实现：注册每个 DAO 的单例(懒加载)、迁移与表结构元信息。
public final class SolviRioDatabase_Impl extends SolviRioDatabase {
    /**
     * Each of the ten Lazy fields holds one DAO. LazyKt.lazy without a mode argument synchronizes
     * its initializer, so concurrent first calls still produce a single instance.
     */
    private final Lazy _sourceDao;

    private final Lazy _catalogDao;

    private final Lazy _vodDao;

    private final Lazy _epgDao;

    private final Lazy _profileDao;

    private final Lazy _playbackDao;

    private final Lazy _recordingDao;

    private final Lazy _searchDao;

    private final Lazy _smartDao;

    private final Lazy _syncMarkDao;

    public SolviRioDatabase_Impl() {
        // Factory indices follow the field order: index 0 feeds _sourceDao and index 9 feeds
        // _syncMarkDao. No DAO is built here; construction waits for the first getValue().
        DaoFactory daoFactory = new DaoFactory(this,0);
        this._sourceDao = LazyKt.lazy(daoFactory);
        DaoFactory daoFactory2 = new DaoFactory(this,1);
        this._catalogDao = LazyKt.lazy(daoFactory2);
        DaoFactory daoFactory3 = new DaoFactory(this,2);
        this._vodDao = LazyKt.lazy(daoFactory3);
        DaoFactory daoFactory4 = new DaoFactory(this,3);
        this._epgDao = LazyKt.lazy(daoFactory4);
        DaoFactory daoFactory5 = new DaoFactory(this,4);
        this._profileDao = LazyKt.lazy(daoFactory5);
        DaoFactory daoFactory6 = new DaoFactory(this,5);
        this._playbackDao = LazyKt.lazy(daoFactory6);
        DaoFactory daoFactory7 = new DaoFactory(this,6);
        this._recordingDao = LazyKt.lazy(daoFactory7);
        DaoFactory daoFactory8 = new DaoFactory(this,7);
        this._searchDao = LazyKt.lazy(daoFactory8);
        DaoFactory daoFactory9 = new DaoFactory(this,8);
        this._smartDao = LazyKt.lazy(daoFactory9);
        DaoFactory daoFactory10 = new DaoFactory(this,9);
        this._syncMarkDao = LazyKt.lazy(daoFactory10);
    }

    /**
     * Each private builder below creates a new DAO bound to the given database. Nothing is cached
     * at this level; caching happens only in the Lazy fields.
     */
    private static final ChannelDaoImpl _catalogDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new ChannelDaoImpl(solviRioDatabase_Impl);
    }

    private static final ProgrammeDaoImpl _epgDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new ProgrammeDaoImpl(solviRioDatabase_Impl);
    }

    private static final RoomDb _playbackDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new RoomDb(solviRioDatabase_Impl);
    }

    private static final ProfileDatabaseImpl _profileDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new ProfileDatabaseImpl(solviRioDatabase_Impl);
    }

    private static final RecordingDaoImpl _recordingDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new RecordingDaoImpl(solviRioDatabase_Impl);
    }

    private static final SearchDaoImpl _searchDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new SearchDaoImpl(solviRioDatabase_Impl);
    }

    private static final HealthStoreHolder _smartDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new HealthStoreHolder(solviRioDatabase_Impl);
    }

    private static final SourceDaoImpl _sourceDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new SourceDaoImpl(solviRioDatabase_Impl);
    }

    private static final SyncMarkDao _syncMarkDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new SyncMarkDao(solviRioDatabase_Impl);
    }

    private static final EpisodeDao _vodDao$lambda$0(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return new DatabaseHolderImpl(solviRioDatabase_Impl);
    }

    // 创建各 DAO 实例的静态入口。
    public static SyncMarkDao newSyncMarkDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        // Unlike syncMarkDao(), each call returns a new object rather than the cached one, so two
        // calls give two DAOs over the same database.
        return _syncMarkDao$lambda$0(solviRioDatabase_Impl);
    }

    public static SearchDaoImpl newSearchDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _searchDao$lambda$0(solviRioDatabase_Impl);
    }

    public static ProgrammeDaoImpl newEpgDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _epgDao$lambda$0(solviRioDatabase_Impl);
    }

    public static ChannelDaoImpl newCatalogDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _catalogDao$lambda$0(solviRioDatabase_Impl);
    }

    public static HealthStoreHolder newSmartDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _smartDao$lambda$0(solviRioDatabase_Impl);
    }

    public static ProfileDatabaseImpl newProfileDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _profileDao$lambda$0(solviRioDatabase_Impl);
    }

    public static SourceDaoImpl newSourceDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _sourceDao$lambda$0(solviRioDatabase_Impl);
    }

    public static RoomDb newPlaybackDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _playbackDao$lambda$0(solviRioDatabase_Impl);
    }

    public static RecordingDaoImpl newRecordingDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _recordingDao$lambda$0(solviRioDatabase_Impl);
    }

    public static EpisodeDao newVodDao(SolviRioDatabase_Impl solviRioDatabase_Impl) {
        return _vodDao$lambda$0(solviRioDatabase_Impl);
    }

    @Override 
    public ChannelDao catalogDao() {
        // The first call runs this slot's factory, and later calls return that same object. The
        // cast requires the object built for this slot to implement ChannelDao.
        return (ChannelDao) this._catalogDao.getValue();
    }

    @Override 
    public void clearAllTables() {
        // The leading true is Room's hasForeignKeys flag. This table list must match the one given
        // to the InvalidationTracker; a table left out here keeps its rows after clearAllTables.
        super.performClear(true, "sources", "categories", "channels", "movies", "series", "item_genres", "item_impressions", "seasons", "episodes", "programmes", "profiles", "favorites", "watch_progress", "recent_searches", "hidden_categories", "profile_countries", "profile_languages", "recordings", "series_rules", "search_docs", "stream_health", "watch_habits", "sync_marks");
    }

    @Override 
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> map) {
        // getClass() rejects a null map with a NullPointerException. Beyond that the map is
        // unused, because the returned list is empty, which matches the empty set from
        // getRequiredAutoMigrationSpecClasses.
        map.getClass();
        return new ArrayList();
    }

    @Override 
    public InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // search_docs is mapped to search_docs_content, so Room watches search_docs through that
        // shadow table and observers of search_docs are still notified of writes.
        linkedHashMap.put("search_docs", "search_docs_content");
        // No views are registered, so the view-to-tables map stays empty.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // The 23 observed table names are the same list that clearAllTables deletes from. A table
        // added to the schema has to be added to both lists.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "sources", "categories", "channels", "movies", "series", "item_genres", "item_impressions", "seasons", "episodes", "programmes", "profiles", "favorites", "watch_progress", "recent_searches", "hidden_categories", "profile_countries", "profile_languages", "recordings", "series_rules", "search_docs", "stream_health", "watch_habits", "sync_marks");
    }

    @Override 
    public RoomOpenDelegate createOpenDelegate() {
        // Room requests this delegate when it opens the database, and the delegate receives this
        // database instance.
        return new OpenDelegateImpl(this);
    }

    @Override 
    public ProgrammeDao epgDao() {
        return (ProgrammeDao) this._epgDao.getValue();
    }

    @Override 
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override 
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Each of the ten DAO types maps to an empty list, meaning none of them requires a type
        // converter. The Companion.getClass() calls only dereference each companion field, which
        // forces its class to initialize; they add nothing to the map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        KClass sourceDaoClass = Reflection.getOrCreateKotlinClass(SourceDao.class);
        SourceDaoImpl.Companion.getClass();
        // This one list instance is Kotlin's immutable empty list and is shared by all ten
        // entries, so nothing may be added to any entry.
        List emptyList = CollectionsKt.emptyList();
        linkedHashMap.put(sourceDaoClass, emptyList);
        ChannelDaoImpl.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ChannelDao.class), emptyList);
        EpisodeDao.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), emptyList);
        ProgrammeDaoImpl.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(IoDispatchers.class), emptyList);
        ProfileDatabaseImpl.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ProfileDatabaseSource.class), emptyList);
        RoomDb.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(DbHolder.class), emptyList);
        RecordingDaoImpl.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(RecordingStore.class), emptyList);
        SearchDaoImpl.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SearchDocDao.class), emptyList);
        HealthStoreHolder.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ChannelSource.class), emptyList);
        SyncMarkDao.Companion.getClass();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SyncMarkPort.class), emptyList);
        return linkedHashMap;
    }

    @Override 
    public DbHolder playbackDao() {
        // As with every accessor here, the object is built on the first call and the cached
        // instance is returned after that.
        return (DbHolder) this._playbackDao.getValue();
    }

    @Override 
    public ProfileDatabaseSource profileDao() {
        return (ProfileDatabaseSource) this._profileDao.getValue();
    }

    @Override 
    public RecordingStore recordingDao() {
        return (RecordingStore) this._recordingDao.getValue();
    }

    @Override 
    public SearchDocDao searchDao() {
        return (SearchDocDao) this._searchDao.getValue();
    }

    @Override 
    public ChannelSource smartDao() {
        return (ChannelSource) this._smartDao.getValue();
    }

    @Override 
    public SourceDao sourceDao() {
        return (SourceDao) this._sourceDao.getValue();
    }

    @Override 
    public SyncMarkPort syncMarkDao() {
        return (SyncMarkPort) this._syncMarkDao.getValue();
    }

    @Override 
    public DatabaseHolder vodDao() {
        return (DatabaseHolder) this._vodDao.getValue();
    }
}
