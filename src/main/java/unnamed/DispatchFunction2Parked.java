/*
 * Turns one input object into a result picked by the integer classId, which is set once at
 * construction. invokeParked casts the input to the type its branch expects. The branch then reads
 * an Episode field, runs an SQLite statement on the given connection, tests a network interface or
 * playlist line, or works out a text span from an editor snapshot. The final classId is the only
 * state, so one instance always takes the same branch and calls need no particular order. Any
 * exception a branch throws, checked or not, leaves through the catch and sneakyThrow unchanged.
 * An id with no case of its own, such as 29 or above, reaches the default branch.
 */
package unnamed;

// The ids of DispatchFunction2.java whose types exist nowhere in the tree (episodes, editor snapshots, network
// interfaces, Compose and media3 internals…); out of the build (README). 6 to 8 (language and country names) are built.

import android.content.res.Resources;
import android.net.LinkAddress;

import androidx.media3.common.video.HardwareBufferFrame;
import androidx.media3.effect.SimpleGlFrameProcessor;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import tv.solvirio.core.database.entity.SourceEntity;

/**
 * Because invokeParked is final, a subclass cannot change the branches; it picks one only through
 * the id it passes to the constructor.
 */
public abstract class DispatchFunction2Parked {
   /**
    * Chooses the switch branch in invokeParked; it is final, so it cannot change after
    * construction.
    */
   public final int classId;

   /**
    * There is no range check: any int is accepted, and an id without a case, such as a negative
    * one or 29 and up, falls to the default branch on every call.
    */
   public DispatchFunction2Parked(int classId) {
      this.classId = classId;
   }

   /**
    * The result is an Object whose type depends on the branch, so callers must cast to what their
    * id produces: for example an Integer count for 12, an ArrayList for 17, 18 and 26, a String
    * for 21 and 24, or a TextSpan or null for 27 and above.
    */
   public final Object invokeParked(Object input) {
      try {
         int classId = this.classId;
         // Shared by the branches that only check their input and then return Unit.INSTANCE: 5,
         // 10, 13, 19 and 23.
         Unit unit = Unit.INSTANCE;
         // Starts as false; branches 14, 22 and 25 set it to true only when every test passes, so
         // any failed test returns false.
         boolean result = false;
         switch (classId) {
            // Ids 0 to 4 each read one Episode field. Ids 0 and 3 both return seasonNumber, and 1
            // and 4 both return episodeNumber, so either id of a pair gives the same value.
            case 0: {
               Episode episode = (Episode)input;
               // getClass() is called only for its side effect: a null input throws
               // NullPointerException here, before any field is read.
               episode.getClass();
               return episode.seasonNumber;
            }
            case 1: {
               Episode episode = (Episode)input;
               episode.getClass();
               return episode.episodeNumber;
            }
            case 2: {
               Episode episode = (Episode)input;
               episode.getClass();
               return episode.id;
            }
            case 3: {
               Episode episode = (Episode)input;
               episode.getClass();
               return episode.seasonNumber;
            }
            case 4: {
               Episode episode = (Episode)input;
               episode.getClass();
               return episode.episodeNumber;
            }
            // Ids 5 and 10 need a non-null Long: the cast throws ClassCastException for other
            // types, getClass() throws for null, and the value itself is ignored.
            case 5:
               ((Long)input).getClass();
               return unit;
            // Requires a non-null Marker, then ignores it and returns the animated state built
            // from one enter transition and one exit transition.
            case 9:
               ((Marker)input).getClass();
               return AppUtils2.createAnimatedState(
                     Transitions.enter(AnimationSpecs.createSpecs(240, 6, null), 2),
                     Transitions.exit(AnimationSpecs.createSpecs(160, 6, null), 2));
            // Same check as id 5: a non-null Long is required and not used.
            case 10:
               ((Long)input).getClass();
               return unit;
            case 11:
               // The input must be a HardwareBufferFrame, or the cast throws ClassCastException,
               // which the outer catch rethrows.
               return SimpleGlFrameProcessor.Factory.a((HardwareBufferFrame)input);
            case 12: {
               SqliteConnection connection = (SqliteConnection)input;
               connection.getClass();
               // Deletes stream_health rows whose itemId matches no id in channels, movies or
               // episodes. UNION ALL keeps duplicate ids, which changes nothing because NOT IN
               // only tests membership. Under SQL rules, a NULL among those ids would make NOT IN
               // match no row, and nothing would be deleted.
               SqliteStatement statement = connection.prepareStatement("\n        DELETE FROM stream_health WHERE itemId NOT IN (\n            SELECT id FROM channels\n            UNION ALL SELECT id FROM movies\n            UNION ALL SELECT id FROM episodes\n        )\n        ");

               int count;
               try {
                  // A DELETE yields no rows, so one step runs it; getChangesCount is then asked
                  // for the count on the same connection before the statement is closed.
                  statement.step();
                  count = SqliteUtils.getChangesCount(connection);
               } finally {
                  // Sits in finally so the statement is released even when step or the count
                  // throws; that exception then reaches the outer catch.
                  statement.close();
               }
               return count;
            }
            // Ids 13, 19 and 23 only cast the input and return Unit. A cast lets null through, so
            // unlike 5 and 10 these ids accept a null input.
            case 13: {
               ScanResult scanResult = (ScanResult)input;
               return unit;
            }
            case 14: {
               NetworkInterface networkInterface = (NetworkInterface)input;
               // All three tests must pass, so an interface that is up but is a loopback returns
               // false. isUp and isLoopback can throw the checked SocketException, which the outer
               // catch rethrows unchanged.
               if (networkInterface.isUp() && !networkInterface.isLoopback() && !networkInterface.isVirtual()) {
                  result = true;
               }

               return result;
            }
            case 15: {
               // Collections.list copies the address Enumeration into a new ArrayList in
               // enumeration order; an interface with no addresses gives an empty list.
               ArrayList addresses = Collections.list(((NetworkInterface)input).getInetAddresses());
               addresses.getClass();
               return new AddressBundle(1, addresses);
            }
            case 16:
               // Returns only the InetAddress part of the link address and drops its prefix
               // length.
               return ((LinkAddress)input).getAddress();
            case 17: {
               SqliteConnection connection = (SqliteConnection)input;
               connection.getClass();
               // Reads every source, sorted by sortOrder and then by id, so two sources with the
               // same sortOrder come out lowest id first; an empty table yields an empty list.
               SqliteStatement statement = connection.prepareStatement("SELECT * FROM sources ORDER BY sortOrder ASC, id ASC");

               ArrayList sources;
               try {
                  // Each column position is looked up by name once, before the loop, because
                  // SELECT * leaves the column order to the table definition; every row is then
                  // read by index.
                  int idColumn = CursorUtil.columnIndex(statement, "id");
                  int nameColumn = CursorUtil.columnIndex(statement, "name");
                  int typeColumn = CursorUtil.columnIndex(statement, "type");
                  int urlColumn = CursorUtil.columnIndex(statement, "url");
                  int usernameColumn = CursorUtil.columnIndex(statement, "username");
                  int passwordColumn = CursorUtil.columnIndex(statement, "password");
                  int macAddressColumn = CursorUtil.columnIndex(statement, "macAddress");
                  int serialNumberColumn = CursorUtil.columnIndex(statement, "serialNumber");
                  int deviceIdColumn = CursorUtil.columnIndex(statement, "deviceId");
                  int deviceId2Column = CursorUtil.columnIndex(statement, "deviceId2");
                  int signatureColumn = CursorUtil.columnIndex(statement, "signature");
                  int epgUrlColumn = CursorUtil.columnIndex(statement, "epgUrl");
                  int userAgentColumn = CursorUtil.columnIndex(statement, "userAgent");
                  int refererColumn = CursorUtil.columnIndex(statement, "referer");
                  int enabledColumn = CursorUtil.columnIndex(statement, "enabled");
                  int sortOrderColumn = CursorUtil.columnIndex(statement, "sortOrder");
                  int createdAtColumn = CursorUtil.columnIndex(statement, "createdAt");
                  int lastSyncAtColumn = CursorUtil.columnIndex(statement, "lastSyncAt");
                  int lastSyncErrorColumn = CursorUtil.columnIndex(statement, "lastSyncError");
                  int accountStatusColumn = CursorUtil.columnIndex(statement, "account_status");
                  int accountExpiresAtColumn = CursorUtil.columnIndex(statement, "account_expires_at");
                  int accountIsTrialColumn = CursorUtil.columnIndex(statement, "account_is_trial");
                  int accountActiveConsColumn = CursorUtil.columnIndex(statement, "account_active_cons");
                  int accountMaxConsColumn = CursorUtil.columnIndex(statement, "account_max_cons");
                  int accountCreatedAtColumn = CursorUtil.columnIndex(statement, "account_created_at");
                  sources = new ArrayList();

                  // step moves to the next row and returns false after the last one, which ends
                  // the loop.
                  while(statement.step()) {
                     // id, name, type, url, userAgent, enabled, sortOrder, createdAt and
                     // accountIsTrial are read with no isNull check. Every other column turns SQL
                     // NULL into Java null rather than into 0 or an empty string.
                     long id = statement.getLong(idColumn);
                     String name = statement.getText(nameColumn);
                     String type = statement.getText(typeColumn);
                     String url = statement.getText(urlColumn);
                     String username;
                     if (statement.isNull(usernameColumn)) {
                        username = null;
                     } else {
                        username = statement.getText(usernameColumn);
                     }

                     String password;
                     if (statement.isNull(passwordColumn)) {
                        password = null;
                     } else {
                        password = statement.getText(passwordColumn);
                     }

                     String macAddress;
                     if (statement.isNull(macAddressColumn)) {
                        macAddress = null;
                     } else {
                        macAddress = statement.getText(macAddressColumn);
                     }

                     String serialNumber;
                     if (statement.isNull(serialNumberColumn)) {
                        serialNumber = null;
                     } else {
                        serialNumber = statement.getText(serialNumberColumn);
                     }

                     String deviceId;
                     if (statement.isNull(deviceIdColumn)) {
                        deviceId = null;
                     } else {
                        deviceId = statement.getText(deviceIdColumn);
                     }

                     String deviceId2;
                     if (statement.isNull(deviceId2Column)) {
                        deviceId2 = null;
                     } else {
                        deviceId2 = statement.getText(deviceId2Column);
                     }

                     String signature;
                     if (statement.isNull(signatureColumn)) {
                        signature = null;
                     } else {
                        signature = statement.getText(signatureColumn);
                     }

                     String epgUrl;
                     if (statement.isNull(epgUrlColumn)) {
                        epgUrl = null;
                     } else {
                        epgUrl = statement.getText(epgUrlColumn);
                     }

                     String userAgent = statement.getText(userAgentColumn);
                     String referer;
                     if (statement.isNull(refererColumn)) {
                        referer = null;
                     } else {
                        referer = statement.getText(refererColumn);
                     }

                     boolean enabled;
                     // Any non-zero value counts as true: 1 or 2 give true and 0 gives false. The
                     // cast to int keeps only the low 32 bits first, so 4294967296 would become 0
                     // and read as false.
                     if ((int)statement.getLong(enabledColumn) != 0) {
                        enabled = true;
                     } else {
                        enabled = false;
                     }

                     // The long is narrowed to int, so only values within int range stay
                     // unchanged; 4294967297 would become 1.
                     int sortOrder = (int)statement.getLong(sortOrderColumn);
                     long createdAt = statement.getLong(createdAtColumn);
                     Long lastSyncAt;
                     if (statement.isNull(lastSyncAtColumn)) {
                        lastSyncAt = null;
                     } else {
                        lastSyncAt = statement.getLong(lastSyncAtColumn);
                     }

                     String lastSyncError;
                     if (statement.isNull(lastSyncErrorColumn)) {
                        lastSyncError = null;
                     } else {
                        lastSyncError = statement.getText(lastSyncErrorColumn);
                     }

                     String accountStatus;
                     if (statement.isNull(accountStatusColumn)) {
                        accountStatus = null;
                     } else {
                        accountStatus = statement.getText(accountStatusColumn);
                     }

                     Long accountExpiresAt;
                     if (statement.isNull(accountExpiresAtColumn)) {
                        accountExpiresAt = null;
                     } else {
                        accountExpiresAt = statement.getLong(accountExpiresAtColumn);
                     }

                     boolean accountIsTrial;
                     if ((int)statement.getLong(accountIsTrialColumn) != 0) {
                        accountIsTrial = true;
                     } else {
                        accountIsTrial = false;
                     }

                     Integer accountActiveCons;
                     if (statement.isNull(accountActiveConsColumn)) {
                        accountActiveCons = null;
                     } else {
                        // Kept as a boxed Integer so that a NULL count stays distinct from a
                        // stored 0.
                        accountActiveCons = (int)statement.getLong(accountActiveConsColumn);
                     }

                     Integer accountMaxCons;
                     if (statement.isNull(accountMaxConsColumn)) {
                        accountMaxCons = null;
                     } else {
                        accountMaxCons = (int)statement.getLong(accountMaxConsColumn);
                     }

                     Long accountCreatedAt;
                     if (statement.isNull(accountCreatedAtColumn)) {
                        accountCreatedAt = null;
                     } else {
                        accountCreatedAt = statement.getLong(accountCreatedAtColumn);
                     }

                     // The arguments follow the order of the columns read above. SourceEntity
                     // receives 25 values here, so adding a column means changing this call and
                     // the matching one for id 18.
                     sources.add(new SourceEntity(id, name, type, url, username, password, macAddress, serialNumber, deviceId, deviceId2, signature, epgUrl, userAgent, referer, enabled, sortOrder, createdAt, lastSyncAt, lastSyncError, accountStatus, accountExpiresAt, accountIsTrial, accountActiveCons, accountMaxCons, accountCreatedAt));
                  }
               } finally {
                  // Closes the statement whether the loop ends normally or a read throws partway
                  // through; in the second case the partly filled list is dropped and the
                  // exception is rethrown.
                  statement.close();
               }

               return sources;
            }
            case 18: {
               SqliteConnection connection = (SqliteConnection)input;
               connection.getClass();
               // Same row mapping as id 17, but only rows whose enabled column equals exactly 1; a
               // row stored with 2 is skipped here, even though id 17 reads it as enabled.
               SqliteStatement statement = connection.prepareStatement("SELECT * FROM sources WHERE enabled = 1 ORDER BY sortOrder ASC, id ASC");

               ArrayList sources;
               try {
                  int idColumn = CursorUtil.columnIndex(statement, "id");
                  int nameColumn = CursorUtil.columnIndex(statement, "name");
                  int typeColumn = CursorUtil.columnIndex(statement, "type");
                  int urlColumn = CursorUtil.columnIndex(statement, "url");
                  int usernameColumn = CursorUtil.columnIndex(statement, "username");
                  int passwordColumn = CursorUtil.columnIndex(statement, "password");
                  int macAddressColumn = CursorUtil.columnIndex(statement, "macAddress");
                  int serialNumberColumn = CursorUtil.columnIndex(statement, "serialNumber");
                  int deviceIdColumn = CursorUtil.columnIndex(statement, "deviceId");
                  int deviceId2Column = CursorUtil.columnIndex(statement, "deviceId2");
                  int signatureColumn = CursorUtil.columnIndex(statement, "signature");
                  int epgUrlColumn = CursorUtil.columnIndex(statement, "epgUrl");
                  int userAgentColumn = CursorUtil.columnIndex(statement, "userAgent");
                  int refererColumn = CursorUtil.columnIndex(statement, "referer");
                  int enabledColumn = CursorUtil.columnIndex(statement, "enabled");
                  int sortOrderColumn = CursorUtil.columnIndex(statement, "sortOrder");
                  int createdAtColumn = CursorUtil.columnIndex(statement, "createdAt");
                  int lastSyncAtColumn = CursorUtil.columnIndex(statement, "lastSyncAt");
                  int lastSyncErrorColumn = CursorUtil.columnIndex(statement, "lastSyncError");
                  int accountStatusColumn = CursorUtil.columnIndex(statement, "account_status");
                  int accountExpiresAtColumn = CursorUtil.columnIndex(statement, "account_expires_at");
                  int accountIsTrialColumn = CursorUtil.columnIndex(statement, "account_is_trial");
                  int accountActiveConsColumn = CursorUtil.columnIndex(statement, "account_active_cons");
                  int accountMaxConsColumn = CursorUtil.columnIndex(statement, "account_max_cons");
                  int accountCreatedAtColumn = CursorUtil.columnIndex(statement, "account_created_at");
                  sources = new ArrayList();

                  while(statement.step()) {
                     long id = statement.getLong(idColumn);
                     String name = statement.getText(nameColumn);
                     String type = statement.getText(typeColumn);
                     String url = statement.getText(urlColumn);
                     String username;
                     if (statement.isNull(usernameColumn)) {
                        username = null;
                     } else {
                        username = statement.getText(usernameColumn);
                     }

                     String password;
                     if (statement.isNull(passwordColumn)) {
                        password = null;
                     } else {
                        password = statement.getText(passwordColumn);
                     }

                     String macAddress;
                     if (statement.isNull(macAddressColumn)) {
                        macAddress = null;
                     } else {
                        macAddress = statement.getText(macAddressColumn);
                     }

                     String serialNumber;
                     if (statement.isNull(serialNumberColumn)) {
                        serialNumber = null;
                     } else {
                        serialNumber = statement.getText(serialNumberColumn);
                     }

                     String deviceId;
                     if (statement.isNull(deviceIdColumn)) {
                        deviceId = null;
                     } else {
                        deviceId = statement.getText(deviceIdColumn);
                     }

                     String deviceId2;
                     if (statement.isNull(deviceId2Column)) {
                        deviceId2 = null;
                     } else {
                        deviceId2 = statement.getText(deviceId2Column);
                     }

                     String signature;
                     if (statement.isNull(signatureColumn)) {
                        signature = null;
                     } else {
                        signature = statement.getText(signatureColumn);
                     }

                     String epgUrl;
                     if (statement.isNull(epgUrlColumn)) {
                        epgUrl = null;
                     } else {
                        epgUrl = statement.getText(epgUrlColumn);
                     }

                     String userAgent = statement.getText(userAgentColumn);
                     String referer;
                     if (statement.isNull(refererColumn)) {
                        referer = null;
                     } else {
                        referer = statement.getText(refererColumn);
                     }

                     boolean enabled;
                     if ((int)statement.getLong(enabledColumn) != 0) {
                        enabled = true;
                     } else {
                        enabled = false;
                     }

                     int sortOrder = (int)statement.getLong(sortOrderColumn);
                     long createdAt = statement.getLong(createdAtColumn);
                     Long lastSyncAt;
                     if (statement.isNull(lastSyncAtColumn)) {
                        lastSyncAt = null;
                     } else {
                        lastSyncAt = statement.getLong(lastSyncAtColumn);
                     }

                     String lastSyncError;
                     if (statement.isNull(lastSyncErrorColumn)) {
                        lastSyncError = null;
                     } else {
                        lastSyncError = statement.getText(lastSyncErrorColumn);
                     }

                     String accountStatus;
                     if (statement.isNull(accountStatusColumn)) {
                        accountStatus = null;
                     } else {
                        accountStatus = statement.getText(accountStatusColumn);
                     }

                     Long accountExpiresAt;
                     if (statement.isNull(accountExpiresAtColumn)) {
                        accountExpiresAt = null;
                     } else {
                        accountExpiresAt = statement.getLong(accountExpiresAtColumn);
                     }

                     boolean accountIsTrial;
                     if ((int)statement.getLong(accountIsTrialColumn) != 0) {
                        accountIsTrial = true;
                     } else {
                        accountIsTrial = false;
                     }

                     Integer accountActiveCons;
                     if (statement.isNull(accountActiveConsColumn)) {
                        accountActiveCons = null;
                     } else {
                        accountActiveCons = (int)statement.getLong(accountActiveConsColumn);
                     }

                     Integer accountMaxCons;
                     if (statement.isNull(accountMaxConsColumn)) {
                        accountMaxCons = null;
                     } else {
                        accountMaxCons = (int)statement.getLong(accountMaxConsColumn);
                     }

                     Long accountCreatedAt;
                     if (statement.isNull(accountCreatedAtColumn)) {
                        accountCreatedAt = null;
                     } else {
                        accountCreatedAt = statement.getLong(accountCreatedAtColumn);
                     }

                     // Must stay in step with the id 17 loop: both build a SourceEntity from the
                     // same 25 columns in the same order.
                     sources.add(new SourceEntity(id, name, type, url, username, password, macAddress, serialNumber, deviceId, deviceId2, signature, epgUrl, userAgent, referer, enabled, sortOrder, createdAt, lastSyncAt, lastSyncError, accountStatus, accountExpiresAt, accountIsTrial, accountActiveCons, accountMaxCons, accountCreatedAt));
                  }
               } finally {
                  statement.close();
               }

               return sources;
            }
            case 19: {
               Wrapper wrapper = (Wrapper)input;
               return unit;
            }
            case 20: {
               List lines = (List)input;
               lines.getClass();
               // Tests only the first line against the #EXT-X-STREAM-INF tag; an empty list makes
               // get(0) throw IndexOutOfBoundsException, which is rethrown.
               return StringMatcher.startsWith((String)lines.get(0), "#EXT-X-STREAM-INF", false);
            }
            case 21: {
               String line = (String)input;
               line.getClass();
               // The trimmed result is turned into a String with toString, so callers always
               // receive a String.
               return StringUtils.trim(line).toString();
            }
            case 22: {
               String line = (String)input;
               line.getClass();
               // An empty line gives false, #EXTM3U gives false and seg1.ts gives true. Nothing is
               // trimmed first, so a line with a space before its # gives true.
               if (line.length() > 0 && !StringMatcher.startsWith(line, "#", false)) {
                  result = true;
               }

               return result;
            }
            case 23: {
               Signal signal = (Signal)input;
               return unit;
            }
            case 24: {
               String text = (String)input;
               // Maps a null string to the empty string and returns any other string as it is, so
               // the result is never null.
               if (text == null) {
                  text = "";
               }

               return text;
            }
            case 25: {
               Resources resources = (Resources)input;
               resources.getClass();
               // Masks uiMode with 48 to keep Android's night-mode bits and compares them with 32,
               // the night-yes value, so both "not night" and "undefined" return false.
               if ((resources.getConfiguration().uiMode & 48) == 32) {
                  result = true;
               }

               return result;
            }
            case 26: {
               SqliteConnection connection = (SqliteConnection)input;
               connection.getClass();
               // DISTINCT returns each work_spec_id once, in an order the query does not set; with
               // no rows the result is an empty list.
               SqliteStatement statement = connection.prepareStatement("SELECT DISTINCT work_spec_id FROM SystemIdInfo");

               ArrayList ids;
               try {
                  ids = new ArrayList();

                  while(statement.step()) {
                     // Column 0 is the only column selected, so it is read by position without any
                     // name lookup.
                     String id = statement.getText(0);
                     ids.add(id);
                  }
               } finally {
                  statement.close();
               }

               return ids;
            }
            case 27: {
               // Works out the span from the previous text boundary up to the cursor. The cursor
               // offset is the low 32 bits of range.
               EditorSnapshot snapshot = (EditorState)input;
               String text = snapshot.value.text;
               long range = snapshot.range;
               TextSpanCompanion companion = TextSpanStatics.Companion;
               // The mask keeps bits 0 to 31 only; for example, a range whose low half is 11 gives
               // end 11, whatever its high half holds.
               int end = (int)(range & 4294967295L);
               int boundary;
               if (end > 0) {
                  // With a finder, its answer for end - 1 is used. A negative answer, or no finder
                  // at all, falls back to one code point back: end 2 in "ab" gives 1, and a
                  // trailing surrogate pair steps back two chars.
                  BoundaryFinder finder = SerializationUtil.getBreakIterator();
                  if (finder != null) {
                     boundary = finder.precedingBoundary(text, end - 1);
                     if (boundary < 0) {
                        if (end <= 0) {
                           boundary = -1;
                        } else {
                           boundary = Character.offsetByCodePoints(text, end, -1);
                        }
                     }
                  } else if (end > 0) {
                     boundary = Character.offsetByCodePoints(text, end, -1);
                  } else {
                     boundary = -1;
                  }
               } else {
                  // With the cursor at offset 0 nothing comes before it, so the branch returns
                  // null.
                  boundary = -1;
               }

               if (boundary == -1) {
                  return null;
               }

               int current = (int)(snapshot.range & 4294967295L);
               // For example, cursor 11 and boundary 6 give TextSpan(5, 0).
               TextSpan span = new TextSpan(current - boundary, 0);
               return span;
            }
            case 28: {
               EditorSnapshot snapshot = (EditorState)input;
               String text = snapshot.value.text;
               long range = snapshot.range;
               TextSpanCompanion companion = TextSpanStatics.Companion;
               // followingBoundary gets the cursor offset and the text; a result of -1 means no
               // boundary was found, and the branch returns null.
               int boundary = SerializationUtil.followingBoundary((int)(range & 4294967295L), text);
               if (boundary == -1) {
                  return null;
               }

               int current = (int)(snapshot.range & 4294967295L);
               // Here the distance goes in the second slot, the reverse of id 27: cursor 3 and
               // boundary 7 give TextSpan(0, 4).
               TextSpan span = new TextSpan(0, boundary - current);
               return span;
            }
            // Every id without its own case, negative ids and those from 29 up included, lands
            // here and expects an editor snapshot.
            default: {
               EditorSnapshot snapshot = (EditorState)input;
               Number anchor = snapshot.selectionAnchor();
               // When selectionAnchor returns null, the branch returns null without building a
               // span.
               if (anchor == null) {
                  return null;
               }

               int anchorOffset = anchor.intValue();
               long range = snapshot.range;
               TextSpanCompanion companion = TextSpanStatics.Companion;
               int current = (int)(range & 4294967295L);
               // Gives the distance from anchor to cursor: cursor 10 and anchor 4 give TextSpan(6,
               // 0). An anchor after the cursor makes it negative, so cursor 4 and anchor 10 give
               // TextSpan(-6, 0).
               TextSpan span = new TextSpan(current - anchorOffset, 0);
               return span;
            }
         }
      } catch (Throwable thrown) {
         // Catches every Throwable, errors included, and rethrows the same object without wrapping
         // it. The leading throw tells the compiler this path ends, although sneakyThrow itself
         // never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no check happens at run time, and the original
      // throwable, such as a SocketException from id 14, is thrown as it is.
      throw (T) thrown;
   }
}
