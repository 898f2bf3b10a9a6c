/*
 * Binds BgExoVideoModal objects to rows of the Realm table "class_BgExoVideoModal", with each
 * getter and setter first calling realm.checkIfValid() and then reading or writing one column of
 * the bound row. initTable creates the eight-column table with an indexed integer primary key.
 * validateTable checks an existing table and fills the static column indices that every accessor
 * reads, so it must run before any accessor is used. The JSON builders and copyOrUpdate, copy and
 * update move values from JSON or from objects outside this realm into managed rows, turning null
 * strings into "". equals and hashCode identify an object by realm path, table name and row index
 * rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.module.videoplay.BgExoVideoModal;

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

public class BgExoVideoModalRealmProxy extends BgExoVideoModal
        implements RealmObjectProxy {

    /**
     * Column positions shared by every instance. They stay at the default 0 until validateTable
     * assigns them from the actual table, so accessors called earlier would all address column 0.
     */
    private static long INDEX_PRIMARY_KEY;
    private static long INDEX_VIDEOURL;
    private static long INDEX_FILE_CHAPTER;
    private static long INDEX_CHAPTER_NAME;
    private static long INDEX_COURSE_CHAPTER_ID;
    private static long INDEX_CAOURSE_IMAGE;
    private static long INDEX_DASHOBJECTMODALSTRING;
    private static long INDEX_CONTENTPOSITION;
    /**
     * Maps each field name to its column index. It is null until validateTable builds a new map,
     * and each later call replaces it.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the column order in initTable. validateTable walks this list to
        // check that each name resolves to a column.
        List<String> fields = new ArrayList<String>();
        fields.add("primary_key");
        fields.add("videoUrl");
        fields.add("file_chapter");
        fields.add("chapter_name");
        fields.add("course_chapter_id");
        fields.add("caourse_image");
        fields.add("dashobjectmodalstring");
        fields.add("contentPosition");
        // Wrapped as unmodifiable because getFieldNames hands out this same list to callers.
        FIELD_NAMES = Collections.unmodifiableList(fields);
    }

    /**
     * The column is stored as a long and cast to int here, so a stored value outside int range
     * keeps only its low 32 bits. For example, 4294967297 reads back as 1.
     */
    @Override
    public int getPrimary_key() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_PRIMARY_KEY);
    }

    @Override
    public void setPrimary_key(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PRIMARY_KEY, value);
    }

    /**
     * Every string accessor follows this pattern: check the realm, then read or write the column
     * whose index validateTable resolved.
     */
    @Override
    public String getVideoUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_VIDEOURL);
    }

    @Override
    public void setVideoUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEOURL, value);
    }

    @Override
    public String getFile_chapter() {
        realm.checkIfValid();
        return row.getString(INDEX_FILE_CHAPTER);
    }

    @Override
    public void setFile_chapter(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FILE_CHAPTER, value);
    }

    @Override
    public String getChapter_name() {
        realm.checkIfValid();
        return row.getString(INDEX_CHAPTER_NAME);
    }

    @Override
    public void setChapter_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CHAPTER_NAME, value);
    }

    @Override
    public String getCourse_chapter_id() {
        realm.checkIfValid();
        return row.getString(INDEX_COURSE_CHAPTER_ID);
    }

    @Override
    public void setCourse_chapter_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COURSE_CHAPTER_ID, value);
    }

    @Override
    public String getCaourse_image() {
        realm.checkIfValid();
        return row.getString(INDEX_CAOURSE_IMAGE);
    }

    @Override
    public void setCaourse_image(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CAOURSE_IMAGE, value);
    }

    @Override
    public String getDashobjectmodalstring() {
        realm.checkIfValid();
        return row.getString(INDEX_DASHOBJECTMODALSTRING);
    }

    @Override
    public void setDashobjectmodalstring(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DASHOBJECTMODALSTRING, value);
    }

    /**
     * Unlike the primary key, this value is stored and returned as a full long with no narrowing.
     */
    @Override
    public long getContentPosition() {
        realm.checkIfValid();
        return row.getLong(INDEX_CONTENTPOSITION);
    }

    @Override
    public void setContentPosition(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_CONTENTPOSITION, value);
    }

    /**
     * Creates and configures the table only when it is absent. An existing table is returned as
     * found, without any column checks; validateTable does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BgExoVideoModal")) {
            Table table = transaction.getTable("class_BgExoVideoModal");
            table.addColumn(ColumnType.INTEGER, "primary_key");
            table.addColumn(ColumnType.STRING, "videoUrl");
            table.addColumn(ColumnType.STRING, "file_chapter");
            table.addColumn(ColumnType.STRING, "chapter_name");
            table.addColumn(ColumnType.STRING, "course_chapter_id");
            table.addColumn(ColumnType.STRING, "caourse_image");
            table.addColumn(ColumnType.STRING, "dashobjectmodalstring");
            table.addColumn(ColumnType.INTEGER, "contentPosition");
            // The search index on primary_key is one of the conditions validateTable later
            // enforces, together with the primary-key setting on the next line.
            table.addSearchIndex(table.getColumnIndex("primary_key"));
            table.setPrimaryKey("primary_key");
            return table;
        }
        return transaction.getTable("class_BgExoVideoModal");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch found, so a table that fails
     * several checks reports only the earliest one in this order.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BgExoVideoModal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BgExoVideoModal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BgExoVideoModal");
        // Requires exactly eight columns. A table holding all eight expected fields plus one extra
        // column still fails here.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Records each column's type by name, for the per-field type checks further down.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            // A column index of -1 means the table has no column with that name.
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type BgExoVideoModal");
            }
            columnIndices.put(fieldName, index);
        }
        // These indices are assigned before the type checks below. A later failure therefore
        // leaves them already updated for the current table.
        INDEX_PRIMARY_KEY = table.getColumnIndex("primary_key");
        INDEX_VIDEOURL = table.getColumnIndex("videoUrl");
        INDEX_FILE_CHAPTER = table.getColumnIndex("file_chapter");
        INDEX_CHAPTER_NAME = table.getColumnIndex("chapter_name");
        INDEX_COURSE_CHAPTER_ID = table.getColumnIndex("course_chapter_id");
        INDEX_CAOURSE_IMAGE = table.getColumnIndex("caourse_image");
        INDEX_DASHOBJECTMODALSTRING = table.getColumnIndex("dashobjectmodalstring");
        INDEX_CONTENTPOSITION = table.getColumnIndex("contentPosition");
        if (!columnTypes.containsKey("primary_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primary_key'");
        }
        // The int field primary_key must be backed by an INTEGER column.
        if (columnTypes.get("primary_key") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'primary_key'");
        }
        // The table's primary key must be this very column, and the line after requires it to
        // carry a search index.
        if (table.getPrimaryKey() != table.getColumnIndex("primary_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primary_key'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primary_key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primary_key'");
        }
        if (!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoUrl'");
        }
        if (columnTypes.get("videoUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoUrl'");
        }
        if (!columnTypes.containsKey("file_chapter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_chapter'");
        }
        if (columnTypes.get("file_chapter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_chapter'");
        }
        if (!columnTypes.containsKey("chapter_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chapter_name'");
        }
        if (columnTypes.get("chapter_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'chapter_name'");
        }
        if (!columnTypes.containsKey("course_chapter_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'course_chapter_id'");
        }
        if (columnTypes.get("course_chapter_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'course_chapter_id'");
        }
        if (!columnTypes.containsKey("caourse_image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'caourse_image'");
        }
        if (columnTypes.get("caourse_image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'caourse_image'");
        }
        if (!columnTypes.containsKey("dashobjectmodalstring")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dashobjectmodalstring'");
        }
        if (columnTypes.get("dashobjectmodalstring") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dashobjectmodalstring'");
        }
        // contentPosition is a long in Java and must be stored as an INTEGER column.
        if (!columnTypes.containsKey("contentPosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contentPosition'");
        }
        if (columnTypes.get("contentPosition") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'contentPosition'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the shared map itself, which is null before validateTable has run.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set, a non-null primary_key is used to find an existing row, and a proxy is
     * bound to it. Otherwise, or when no row matches, a new object is created. Fields are then set
     * from the JSON. A string key that is present but null is stored as "", while absent keys
     * leave the column unchanged. For example, {"videoUrl":null,"contentPosition":1200} sets
     * videoUrl to "" and contentPosition to 1200 and touches nothing else.
     */
    public static BgExoVideoModal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        BgExoVideoModal obj = null;
        if (update) {
            Table table = realm.getTable(BgExoVideoModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("primary_key")) {
                // findFirstLong returns -1 when no row holds this key, and the method then falls
                // through to creating a new object.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primary_key"));
                if (rowIndex != -1) {
                    obj = new BgExoVideoModalRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Created without a key value. The primary key is set only afterward, and only when
            // the JSON supplies one.
            obj = realm.createObject(BgExoVideoModal.class);
        }
        // org.json's isNull is true both for a JSON null and for a missing key, so either one
        // leaves the key unset. On a matched row this rewrites the same value it was found by.
        if (!json.isNull("primary_key")) {
            obj.setPrimary_key(json.getInt("primary_key"));
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                obj.setVideoUrl("");
            } else {
                obj.setVideoUrl(json.getString("videoUrl"));
            }
        }
        if (json.has("file_chapter")) {
            if (json.isNull("file_chapter")) {
                obj.setFile_chapter("");
            } else {
                obj.setFile_chapter(json.getString("file_chapter"));
            }
        }
        if (json.has("chapter_name")) {
            if (json.isNull("chapter_name")) {
                obj.setChapter_name("");
            } else {
                obj.setChapter_name(json.getString("chapter_name"));
            }
        }
        if (json.has("course_chapter_id")) {
            if (json.isNull("course_chapter_id")) {
                obj.setCourse_chapter_id("");
            } else {
                obj.setCourse_chapter_id(json.getString("course_chapter_id"));
            }
        }
        if (json.has("caourse_image")) {
            if (json.isNull("caourse_image")) {
                obj.setCaourse_image("");
            } else {
                obj.setCaourse_image(json.getString("caourse_image"));
            }
        }
        if (json.has("dashobjectmodalstring")) {
            if (json.isNull("dashobjectmodalstring")) {
                obj.setDashobjectmodalstring("");
            } else {
                obj.setDashobjectmodalstring(json.getString("dashobjectmodalstring"));
            }
        }
        // A null or missing contentPosition keeps the column's current value rather than writing
        // "" or 0.
        if (!json.isNull("contentPosition")) {
            obj.setContentPosition(json.getLong("contentPosition"));
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks up an existing row by key. Members are applied
     * in stream order. Null strings become "", null numbers are skipped, and unknown names are
     * ignored.
     */
    public static BgExoVideoModal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BgExoVideoModal obj = realm.createObject(BgExoVideoModal.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primary_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so that the next nextName call starts at
                    // the following member.
                    reader.skipValue();
                } else {
                    obj.setPrimary_key(reader.nextInt());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setVideoUrl("");
                    // The null still has to be consumed after storing "", or the reader would stay
                    // on the value token.
                    reader.skipValue();
                } else {
                    obj.setVideoUrl(reader.nextString());
                }
            } else if (name.equals("file_chapter")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setFile_chapter("");
                    reader.skipValue();
                } else {
                    obj.setFile_chapter(reader.nextString());
                }
            } else if (name.equals("chapter_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setChapter_name("");
                    reader.skipValue();
                } else {
                    obj.setChapter_name(reader.nextString());
                }
            } else if (name.equals("course_chapter_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCourse_chapter_id("");
                    reader.skipValue();
                } else {
                    obj.setCourse_chapter_id(reader.nextString());
                }
            } else if (name.equals("caourse_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCaourse_image("");
                    reader.skipValue();
                } else {
                    obj.setCaourse_image(reader.nextString());
                }
            } else if (name.equals("dashobjectmodalstring")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDashobjectmodalstring("");
                    reader.skipValue();
                } else {
                    obj.setDashobjectmodalstring(reader.nextString());
                }
            } else if (name.equals("contentPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setContentPosition(reader.nextLong());
                }
            } else {
                // Unrecognised members are skipped, including nested objects or arrays, which
                // skipValue passes over whole.
                reader.skipValue();
            }
        }
        // Closes the object that beginObject opened. The reader must be at its end, which the
        // hasNext loop guarantees.
        reader.endObject();
        return obj;
    }

    /**
     * An object already belonging to a realm with the same path is returned as is. Otherwise, with
     * update set, a row with the same primary key is reused and overwritten through update;
     * failing that, copy creates a new row.
     */
    public static BgExoVideoModal copyOrUpdate(Realm realm, BgExoVideoModal object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        BgExoVideoModal realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BgExoVideoModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A result of -1 means no stored row has this key, so the code falls back to copying
            // into a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPrimary_key());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new BgExoVideoModalRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against its managed counterpart before update writes
                // the fields.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * The row is created with the key value, and the source is cached before the fields are
     * copied. Null strings from the source are stored as "". For example, a source with
     * primary_key 7 and chapter_name null yields a row with key 7 and chapter_name "".
     */
    public static BgExoVideoModal copy(Realm realm, BgExoVideoModal newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        BgExoVideoModal realmObject = realm.createObject(BgExoVideoModal.class, newObject.getPrimary_key());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same key the row was created with.
        realmObject.setPrimary_key(newObject.getPrimary_key());
        realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setCaourse_image(newObject.getCaourse_image() != null ? newObject.getCaourse_image() : "");
        realmObject.setDashobjectmodalstring(newObject.getDashobjectmodalstring() != null ? newObject.getDashobjectmodalstring() : "");
        realmObject.setContentPosition(newObject.getContentPosition());
        return realmObject;
    }

    /**
     * Overwrites every field except the primary key, which already matches because the row was
     * found by it. A null string in newObject replaces the stored value with "".
     */
    static BgExoVideoModal update(Realm realm, BgExoVideoModal realmObject, BgExoVideoModal newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setCaourse_image(newObject.getCaourse_image() != null ? newObject.getCaourse_image() : "");
        realmObject.setDashobjectmodalstring(newObject.getDashobjectmodalstring() != null ? newObject.getDashobjectmodalstring() : "");
        realmObject.setContentPosition(newObject.getContentPosition());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of reading columns,
        // since the getters would fail.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as "BgExoVideoModal =
        // [{primary_key:3},{videoUrl:...},...,{contentPosition:1200}]", with fields in the same
        // order as FIELD_NAMES.
        StringBuilder stringBuilder = new StringBuilder("BgExoVideoModal = [");
        stringBuilder.append("{primary_key:");
        stringBuilder.append(getPrimary_key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(getVideoUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_chapter:");
        stringBuilder.append(getFile_chapter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapter_name:");
        stringBuilder.append(getChapter_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course_chapter_id:");
        stringBuilder.append(getCourse_chapter_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caourse_image:");
        stringBuilder.append(getCaourse_image());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dashobjectmodalstring:");
        stringBuilder.append(getDashobjectmodalstring());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentPosition:");
        stringBuilder.append(getContentPosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares, so two proxies of one row in one realm
        // always hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. A small
        // index such as 5 contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a proxy never equals an instance of a different class,
        // including a plain BgExoVideoModal.
        if (o == null || getClass() != o.getClass()) return false;

        BgExoVideoModalRealmProxy aBgExoVideoModal = (BgExoVideoModalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBgExoVideoModal.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBgExoVideoModal.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same realm and table are equal only when they point at the same row,
        // whatever their field values.
        if (row.getIndex() != aBgExoVideoModal.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_BgExoVideoModal";
    }

}
