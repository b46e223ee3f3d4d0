/*
 * Runs one prepared SQLite query on the connection passed to invoke and returns its rows as a
 * list. The mode field picks the layout. Modes 0 and 1 bind flags, a name list and a category
 * list, and read two-column CountRow results. Every other mode binds a text query, flags, the name
 * list and a numeric limit, and reads full ChannelEntity rows by column name. offset must equal
 * the size of names, and in modes 0 and 1 limit must equal the size of the category list, or the
 * later placeholder numbers fall out of step.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import kotlin.jvm.functions.Function1;

public final class ChannelQuery implements Function1
{
	/**
	 * Selects the branch in invoke. Modes 0 and 1 behave the same, and any other value, including
	 * the 2 set by the first constructor, takes the ChannelEntity branch.
	 */
	public final int mode;
	/**
	 * SQL text handed to SQLiteConnection.prepare, not a display name.
	 */
	public final String name;

	/**
	 * A List of category ids in modes 0 and 1, and a String bound at placeholder 1 otherwise; the
	 * cast in invoke fails if the type does not match the mode.
	 */
	public final Object arg;
	public final boolean flag1, flag2, flag3, flag4;
	public final List names;
	/**
	 * offset is the element count of names and shifts every placeholder after that list. limit is
	 * the category list size in modes 0 and 1, and the bound row limit otherwise.
	 */
	public final int offset, limit;
	/**
	 * Always builds mode 2, so arg is the query string. Parameters land in fields by position, so
	 * the seventh argument becomes offset and the ninth becomes limit, whatever their names say.
	 */
	public ChannelQuery( String channelId, String query, boolean categoryMatch, boolean channelMatch, boolean hasLogoOnly, List allowedCountriesList, int blockAdultContent, boolean optimizeWideContentEnabled, int customCatIdsList)
	{
		this.mode = 2;
		this.name = channelId;
		this.arg = query;
		this.flag1 = categoryMatch;
		this.flag2 = channelMatch;
		this.flag3 = hasLogoOnly;
		this.names = allowedCountriesList;
		this.offset = blockAdultContent;
		this.flag4 = optimizeWideContentEnabled;
		this.limit = customCatIdsList;
	}

	/**
	 * Usable for any mode; arg here is a List, which suits modes 0 and 1.
	 */
	public ChannelQuery( String name, boolean flag1, List names, int offset, boolean flag2, boolean flag3, List arg, int limit, boolean flag4, int mode)
	{
		this.mode = mode;
		this.name = name;
		this.flag1 = flag1;
		this.names = names;
		this.offset = offset;
		this.flag2 = flag2;
		this.flag3 = flag3;
		this.arg = arg;
		this.limit = limit;
		this.flag4 = flag4;
	}

	@Override
	public final Object invoke( Object obj)
	{
		// Placeholder numbers are 1-based, so the names list starts at 2, right after flag1.
		int index = 2;
		int limit = this.limit;
		int flag4 = this.flag4 ? 1 : 0;
		int offset = this.offset;
		List names = this.names;
		int flag3 = this.flag3 ? 1 : 0;
		int flag2 = this.flag2 ? 1 : 0;
		int flag1 = this.flag1 ? 1 : 0;
		Object arg = this.arg;
		String sql = this.name;
		switch(this.mode)
		{
			case 0:
			case 1:
			{
				List categoryIds = (List) arg;
				 SQLiteConnection _connection = ( SQLiteConnection) obj;
				// Throws NullPointerException before preparing if no connection was passed.
				_connection.getClass();

				SQLiteStatement st3 = _connection.prepare( sql);

				ArrayList arrayList;
				try
				{
					st3.bindLong( 1, flag1);

					// Placeholders: flag, the name list, two flags, the category list, then the last flag.
					for (Object countryCode : names)
					{
						st3.bindText( index, ( String) countryCode);
						index++;
					}

					// Example: with two names bound at 2 and 3 and offset 2, flag2 goes to 4 and
					// flag3 to 5.
					st3.bindLong( (offset + 2), flag2);
					st3.bindLong( (offset + 3), flag3);
					int startIndex = offset + 4;
					int argIndex = startIndex;

					for (Object categoryId : categoryIds)
					{
						st3.bindText( argIndex, ( String) categoryId);
						argIndex++;
					}

					// Continuing the example, three category ids take 6, 7 and 8, and with limit 3
					// flag4 lands at 6 + 3 = 9.
					st3.bindLong( (startIndex + limit), flag4);

					arrayList = new ArrayList();
					while (st3.step())
					{
						 // Column 0 is read as text, and column 1 as a long narrowed to int.
						 CountRow countRow = new CountRow( st3.getText( 0),  ( int) st3.getLong( 1));
						arrayList.add( countRow);
					}
				}

				finally
				{
					// Closing in finally releases the statement even when binding or stepping
					// throws; the exception still propagates and no list is returned.
					st3.close();
				}
				return (Object) arrayList;
			}
			default:
			{
				String query = (String) arg;
				 SQLiteConnection _connection = ( SQLiteConnection) obj;
				_connection.getClass();

				SQLiteStatement st3 = _connection.prepare( sql);
				ArrayList arrayList;

				try
				{
					st3.bindText( 1,  query);
					st3.bindLong( 2,  flag1);
					st3.bindLong( 3,  flag2);
					st3.bindLong( 4,  flag3);

					// With three names they take 5, 6 and 7, so flag4 binds at offset + 5 = 8 and
					// the limit at 9.
					int argIndex = 5;
					for (Object obj2 : names)
					{
						st3.bindText( argIndex,  (( String) obj2));
						argIndex ++;
					}

					st3.bindLong ((offset + 5),  flag4);
					st3.bindLong ((offset + 6),  limit);

					// Columns are looked up by name once before the loop, so the result column
					// order need not match the entity constructor's order.
					int idColumn = CursorUtil.columnIndex( st3,  "id");
					int sourceIdColumn = CursorUtil.columnIndex( st3,  "sourceId");
					int streamIdColumn = CursorUtil.columnIndex( st3,  "streamId");
					int nameColumn = CursorUtil.columnIndex( st3,  "name");
					int cleanNameColumn = CursorUtil.columnIndex( st3,  "cleanName");
					int numberColumn = CursorUtil.columnIndex( st3,  "number");
					int logoUrlColumn = CursorUtil.columnIndex( st3,  "logoUrl");
					int categoryIdColumn = CursorUtil.columnIndex( st3,  "categoryId");
					int groupTitleColumn = CursorUtil.columnIndex( st3,  "groupTitle");
					int epgChannelIdColumn = CursorUtil.columnIndex( st3,  "epgChannelId");
					int countryColumn = CursorUtil.columnIndex( st3,  "country");
					int urlColumn = CursorUtil.columnIndex( st3,  "url");
					int cmdColumn = CursorUtil.columnIndex( st3,  "cmd");
					int archiveDaysColumn = CursorUtil.columnIndex( st3,  "archiveDays");
					int catchupModeColumn = CursorUtil.columnIndex( st3,  "catchupMode");
					int catchupSourceColumn = CursorUtil.columnIndex( st3,  "catchupSource");
					int isAdultColumn = CursorUtil.columnIndex( st3,  "isAdult");
					int isJunkColumn = CursorUtil.columnIndex( st3,  "isJunk");
					int variantKeyColumn = CursorUtil.columnIndex( st3,  "variantKey");
					int variantRankColumn = CursorUtil.columnIndex( st3,  "variantRank");
					int eventKeyColumn = CursorUtil.columnIndex( st3,  "eventKey");
					int networkKeyColumn = CursorUtil.columnIndex( st3,  "networkKey");
					int sortOrderColumn = CursorUtil.columnIndex( st3,  "sortOrder");
					int addedAtColumn = CursorUtil.columnIndex( st3,  "addedAt");
					int syncedAtColumn = CursorUtil.columnIndex( st3,  "syncedAt");
					int userAgentColumn = CursorUtil.columnIndex( st3,  "userAgent");
					int refererColumn = CursorUtil.columnIndex( st3,  "referer");
					int contentHashColumn = CursorUtil.columnIndex( st3,  "contentHash");

					arrayList = new ArrayList();
					while (st3.step())
					{
						String id = st3.getText( idColumn);
						long sourceId = st3.getLong(sourceIdColumn);
						String streamId = st3.getText(streamIdColumn);
						String channelName = st3.getText(nameColumn);
						String cleanName = st3.getText(cleanNameColumn);
						boolean numberIsNull = st3.isNull(numberColumn);
						String referer = null;
						// Nullable columns are checked with isNull first and map to null. The
						// columns read without a check (sourceId, archiveDays, variantRank,
						// sortOrder, addedAt, syncedAt and contentHash) come straight from
						// getLong.
						Integer number = numberIsNull ? null : Integer.valueOf((int) st3.getLong(numberColumn));
						String logoUrl = st3.isNull(logoUrlColumn) ? null : st3.getText(logoUrlColumn);
						String categoryId = st3.isNull(categoryIdColumn) ? null : st3.getText(categoryIdColumn);
						String groupTitle = st3.isNull(groupTitleColumn) ? null : st3.getText(groupTitleColumn);
						String epgChannelId = st3.isNull(epgChannelIdColumn) ? null : st3.getText(epgChannelIdColumn);
						String country = st3.isNull(countryColumn) ? null : st3.getText(countryColumn);
						String url = st3.isNull(urlColumn) ? null : st3.getText(urlColumn);
						String cmd = st3.isNull(cmdColumn) ? null : st3.getText(cmdColumn);
						int archiveDays = (int) st3.getLong(archiveDaysColumn);
						String catchupMode = st3.isNull(catchupModeColumn) ? null : st3.getText(catchupModeColumn);
						String catchupSource = st3.isNull(catchupSourceColumn) ? null : st3.getText(catchupSourceColumn);
						// Integer flags become booleans, with any non-zero value meaning true.
						boolean isAdult = ((int) st3.getLong(isAdultColumn)) != 0;
						boolean isJunk = ((int) st3.getLong(isJunkColumn)) != 0;
						String variantKey = st3.isNull(variantKeyColumn) ? null : st3.getText(variantKeyColumn);
						int variantRank = (int) st3.getLong(variantRankColumn);
						String eventKey = st3.isNull(eventKeyColumn) ? null : st3.getText(eventKeyColumn);
						String networkKey = st3.isNull(networkKeyColumn) ? null : st3.getText(networkKeyColumn);
						int sortOrder = (int) st3.getLong(sortOrderColumn);
						long addedAt = st3.getLong(addedAtColumn);
						long syncedAt = st3.getLong(syncedAtColumn);
						String userAgent = st3.isNull(userAgentColumn) ? null : st3.getText(userAgentColumn);
						if (!st3.isNull(refererColumn))
						{
							referer = st3.getText(refererColumn);
						}

						// contentHash is narrowed from long to int and passed as the last
						// constructor argument.
						arrayList.add(new ChannelEntity(id, sourceId, streamId, channelName, cleanName, number, logoUrl, categoryId, groupTitle, epgChannelId, country, url, cmd, archiveDays, catchupMode, catchupSource, isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt, syncedAt, userAgent, referer, (int) st3.getLong(contentHashColumn)));
					}
				}
				finally
				{
					st3.close();
				}
				return (Object) arrayList;
			}
		}
	}
}
