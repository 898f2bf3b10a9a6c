/*
 * Maps MarkCompleteDetailModal objects onto rows of the Realm table
 * "class_MarkCompleteDetailModal", whose five columns hold an int key, a string and three longs.
 * initTable creates the table if it is absent, and validateTable checks an existing table against
 * the same layout; validateTable also fills the static column indices that every getter and setter
 * reads, so it must run before any accessor is used. The JSON readers, copyOrUpdate, copy and
 * update then build or overwrite managed objects through those accessors. Identity in equals and
 * hashCode comes from the Realm path, the table name and the row index, not from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.module.videoplay.MarkCompleteDetailModal;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkCompleteDetailModalRealmProxy extends MarkCompleteDetailModal
    implements RealmObjectProxy {

    /**
     * Column names in the same order initTable adds the columns; validateTable walks this list to
     * resolve each index, and the list cannot be modified.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primary_key");
        fieldNames.add("video_id");
        fieldNames.add("content_duration");
        fieldNames.add("content_position");
        fieldNames.add("totalduration");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stays null until validateTable runs, and then maps each name in FIELD_NAMES to its column
     * index.
     */
    private static Map<String, Long> columnIndices;
    /**
     * These indices are shared by every proxy instance and are set only in validateTable.
     */
    private static long INDEX_PRIMARY_KEY;
    private static long INDEX_VIDEO_ID;
    private static long INDEX_CONTENT_DURATION;
    private static long INDEX_CONTENT_POSITION;
    private static long INDEX_TOTALDURATION;

    @Override
    public int getPrimary_key() {
        // The Realm is checked before every row access; the long stored in the column is then
        // narrowed to int, so values outside the int range lose their high bits.
        realm.checkIfValid();
        return (int) row.getLong(INDEX_PRIMARY_KEY);
    }

    @Override
    public void setPrimary_key(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PRIMARY_KEY, value);
    }

    @Override
    public String getVideo_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_VIDEO_ID);
    }

    @Override
    public void setVideo_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEO_ID, value);
    }

    @Override
    public long getContent_duration() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_CONTENT_DURATION);
    }

    @Override
    public void setContent_duration(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_CONTENT_DURATION, value);
    }

    @Override
    public long getContent_position() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_CONTENT_POSITION);
    }

    @Override
    public void setContent_position(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_CONTENT_POSITION, value);
    }

    @Override
    public long getTotalduration() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_TOTALDURATION);
    }

    @Override
    public void setTotalduration(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_TOTALDURATION, value);
    }

    /**
     * Adds the columns only when the table is missing, so an existing table is returned unchanged
     * even if its layout differs; validateTable is what catches such a mismatch.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MarkCompleteDetailModal")) {
            Table table = transaction.getTable("class_MarkCompleteDetailModal");
            table.addColumn(ColumnType.INTEGER, "primary_key");
            table.addColumn(ColumnType.STRING, "video_id");
            table.addColumn(ColumnType.INTEGER, "content_duration");
            table.addColumn(ColumnType.INTEGER, "content_position");
            table.addColumn(ColumnType.INTEGER, "totalduration");
            // The search index and the primary key are both set here because validateTable rejects
            // a table where primary_key lacks either one.
            table.addSearchIndex(table.getColumnIndex("primary_key"));
            table.setPrimaryKey("primary_key");
            return table;
        }
        return transaction.getTable("class_MarkCompleteDetailModal");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MarkCompleteDetailModal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MarkCompleteDetailModal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MarkCompleteDetailModal");
        final long columnCount = table.getColumnCount();
        // Any column count other than 5 fails at once, before names or types are looked at, so an
        // extra column is reported as a count mismatch.
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Column types keyed by column name, so the type checks below can ask for each field by
        // name rather than by position.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        // Resolves each expected field to its column index and stops at the first name the table
        // lacks, reporting that field by name.
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MarkCompleteDetailModal");
            }
            columnIndices.put(fieldName, index);
        }

        // These static indices are what the getters and setters use, so they are replaced each
        // time a table is validated.
        INDEX_PRIMARY_KEY = table.getColumnIndex("primary_key");
        INDEX_VIDEO_ID = table.getColumnIndex("video_id");
        INDEX_CONTENT_DURATION = table.getColumnIndex("content_duration");
        INDEX_CONTENT_POSITION = table.getColumnIndex("content_position");
        INDEX_TOTALDURATION = table.getColumnIndex("totalduration");

        if (!columnTypes.containsKey("primary_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primary_key'");
        }
        if (columnTypes.get("primary_key") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'primary_key'");
        }
        // The table's primary key must be exactly the primary_key column; a key on any other
        // column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("primary_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primary_key'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primary_key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primary_key'");
        }
        if (!columnTypes.containsKey("video_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'video_id'");
        }
        if (columnTypes.get("video_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'video_id'");
        }
        if (!columnTypes.containsKey("content_duration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_duration'");
        }
        if (columnTypes.get("content_duration") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'content_duration'");
        }
        if (!columnTypes.containsKey("content_position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_position'");
        }
        if (columnTypes.get("content_position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'content_position'");
        }
        if (!columnTypes.containsKey("totalduration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalduration'");
        }
        if (columnTypes.get("totalduration") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalduration'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    public static String getTableName() {
        return "class_MarkCompleteDetailModal";
    }

    /**
     * When update is true and the JSON carries a non-null primary_key, the existing row with that
     * key is reused; otherwise a new object is created. With org.json, isNull is true both for an
     * explicit null and for a missing key, so absent fields leave the row's current values alone.
     * For example, {"primary_key":7,"video_id":null} with an existing row 7 reuses that row,
     * writes 7 back and stores "" as video_id.
     */
    public static MarkCompleteDetailModal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MarkCompleteDetailModal obj = null;
        if (update) {
            Table table = realm.getTable(MarkCompleteDetailModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("primary_key")) {
                // findFirstLong returns -1 when no row has this key, and then obj stays null so a
                // fresh object is created below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primary_key"));
                if (rowIndex != -1) {
                    obj = new MarkCompleteDetailModalRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(MarkCompleteDetailModal.class);
        }
        if (!json.isNull("primary_key")) {
            obj.setPrimary_key((int) json.getInt("primary_key"));
        }
        // video_id is checked with has rather than isNull, so a key that is present but null
        // stores an empty string instead of being skipped.
        if (json.has("video_id")) {
            if (json.isNull("video_id")) {
                obj.setVideo_id("");
            } else {
                obj.setVideo_id((String) json.getString("video_id"));
            }
        }
        if (!json.isNull("content_duration")) {
            obj.setContent_duration((long) json.getLong("content_duration"));
        }
        if (!json.isNull("content_position")) {
            obj.setContent_position((long) json.getLong("content_position"));
        }
        if (!json.isNull("totalduration")) {
            obj.setTotalduration((long) json.getLong("totalduration"));
        }
        return obj;
    }

    /**
     * Always creates a new object first and then fills it while streaming through the properties;
     * nothing is looked up by primary key here.
     */
    public static MarkCompleteDetailModal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MarkCompleteDetailModal obj = realm.createObject(MarkCompleteDetailModal.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null primary_key or numeric value falls through to the final else and is skipped,
            // leaving the field at its default.
            if (name.equals("primary_key") && reader.peek() != JsonToken.NULL) {
                obj.setPrimary_key((int) reader.nextInt());
            } else if (name.equals("video_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null video_id is stored as "", and skipValue then consumes the null token
                    // so the reader moves on to the next name.
                    obj.setVideo_id("");
                    reader.skipValue();
                } else {
                    obj.setVideo_id((String) reader.nextString());
                }
            } else if (name.equals("content_duration") && reader.peek() != JsonToken.NULL) {
                obj.setContent_duration((long) reader.nextLong());
            } else if (name.equals("content_position") && reader.peek() != JsonToken.NULL) {
                obj.setContent_position((long) reader.nextLong());
            } else if (name.equals("totalduration") && reader.peek() != JsonToken.NULL) {
                obj.setTotalduration((long) reader.nextLong());
            } else {
                // Unknown property names and the null numeric values are consumed here, so the
                // loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * The cache maps each source object to the proxy it was written into.
     */
    public static MarkCompleteDetailModal copyOrUpdate(Realm realm, MarkCompleteDetailModal object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as is, without
        // copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MarkCompleteDetailModal realmObject = null;
        if (update) {
            Table table = realm.getTable(MarkCompleteDetailModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPrimary_key());
            if (rowIndex != -1) {
                realmObject = new MarkCompleteDetailModalRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object is inserted through copy instead of being
                // updated.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MarkCompleteDetailModal copy(Realm realm, MarkCompleteDetailModal newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's primary key, and the proxy is cached right away so
        // later lookups of the same source find it.
        MarkCompleteDetailModal realmObject = realm.createObject(MarkCompleteDetailModal.class, newObject.getPrimary_key());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setPrimary_key(newObject.getPrimary_key());
        // A null video_id is written as "", the same way the JSON readers handle null.
        realmObject.setVideo_id(newObject.getVideo_id() != null ? newObject.getVideo_id() : "");
        realmObject.setContent_duration(newObject.getContent_duration());
        realmObject.setContent_position(newObject.getContent_position());
        realmObject.setTotalduration(newObject.getTotalduration());
        return realmObject;
    }

    /**
     * The primary key is not written here, because the target row was found by that key and
     * already holds it; the other four fields are overwritten from newObject.
     */
    static MarkCompleteDetailModal update(Realm realm, MarkCompleteDetailModal realmObject, MarkCompleteDetailModal newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setVideo_id(newObject.getVideo_id() != null ? newObject.getVideo_id() : "");
        realmObject.setContent_duration(newObject.getContent_duration());
        realmObject.setContent_position(newObject.getContent_position());
        realmObject.setTotalduration(newObject.getTotalduration());
        return realmObject;
    }

    /**
     * Reads every field through the getters, so it gives "Invalid object" once the object is no
     * longer valid. For example, it produces "MarkCompleteDetailModal =
     * [{primary_key:7},{video_id:abc},...]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarkCompleteDetailModal = [");
        stringBuilder.append("{primary_key:");
        stringBuilder.append(getPrimary_key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_id:");
        stringBuilder.append(getVideo_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_duration:");
        stringBuilder.append(getContent_duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_position:");
        stringBuilder.append(getContent_position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalduration:");
        stringBuilder.append(getTotalduration());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index with the usual 17/31 scheme,
     * matching the three things equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: row 5 gives 5, while row 4294967297 gives
        // (4294967297 ^ 1) cast to int, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this exact class, in a Realm with the same path
     * and the same table, and on the same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarkCompleteDetailModalRealmProxy aMarkCompleteDetailModal = (MarkCompleteDetailModalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMarkCompleteDetailModal.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMarkCompleteDetailModal.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMarkCompleteDetailModal.row.getIndex()) return false;

        return true;
    }

}
