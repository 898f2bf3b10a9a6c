/*
 * Maps MDSDownloadQueeModal onto the Realm table "class_MDSDownloadQueeModal", with one proxy
 * instance standing for one row and its getters and setters reading and writing that row's columns
 * directly. initTable creates the six-column table with courseId as an indexed primary key, and
 * validateTable checks an existing table against that layout. validateTable also fills the static
 * column indexes that every accessor relies on, so it has to run before any proxy reads or writes
 * data. The JSON and copy methods then create rows or update rows found by courseId. equals and
 * hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.realm.MDSDownloadQueeModal;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance works on the row held in the inherited row field, within the inherited realm
 * field. Every accessor first calls realm.checkIfValid and then reads or writes a column by one of
 * the static indexes below, so no field values are kept in Java memory.
 */
public class MDSDownloadQueeModalRealmProxy extends MDSDownloadQueeModal implements RealmObjectProxy {

    /**
     * The order here matches the column order that initTable uses. validateTable walks this list
     * to confirm each field exists. The list is wrapped unmodifiable because getFieldNames hands
     * it out directly.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("courseId");
        fieldNames.add("mDashObjectString");
        fieldNames.add("mTotalCourses");
        fieldNames.add("mCOmpleteDownload");
        fieldNames.add("videoQuality");
        fieldNames.add("mCommaseparatedCompletedChapter");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * These column positions are static and shared by every proxy. They are assigned only in
     * validateTable, and until then they hold 0, so an accessor called earlier would address
     * column 0 whatever field it names.
     */
    private static long INDEX_COURSEID;
    private static long INDEX_MDASHOBJECTSTRING;
    private static long INDEX_MTOTALCOURSES;
    private static long INDEX_MCOMPLETEDOWNLOAD;
    private static long INDEX_VIDEOQUALITY;
    private static long INDEX_MCOMMASEPARATEDCOMPLETEDCHAPTER;
    /**
     * Maps each field name to its column position. It is rebuilt on every validateTable call and
     * stays null before the first one, so getColumnIndices returns null until validation has run.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public String getCourseId() {
        realm.checkIfValid();
        return row.getString(INDEX_COURSEID);
    }

    @Override
    public void setCourseId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COURSEID, value);
    }

    @Override
    public String getmDashObjectString() {
        realm.checkIfValid();
        return row.getString(INDEX_MDASHOBJECTSTRING);
    }

    @Override
    public void setmDashObjectString(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MDASHOBJECTSTRING, value);
    }

    @Override
    public int getmTotalCourses() {
        realm.checkIfValid();
        // The INTEGER column holds a long, and the cast keeps only its low 32 bits. For example, a
        // stored 4294967301 (2^32 + 5) reads back as 5.
        return (int) row.getLong(INDEX_MTOTALCOURSES);
    }

    @Override
    public void setmTotalCourses(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so anything this setter writes reads back
        // unchanged.
        row.setLong(INDEX_MTOTALCOURSES, value);
    }

    @Override
    public int getmCOmpleteDownload() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_MCOMPLETEDOWNLOAD);
    }

    @Override
    public void setmCOmpleteDownload(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_MCOMPLETEDOWNLOAD, value);
    }

    @Override
    public String getVideoQuality() {
        realm.checkIfValid();
        return row.getString(INDEX_VIDEOQUALITY);
    }

    @Override
    public void setVideoQuality(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEOQUALITY, value);
    }

    @Override
    public String getmCommaseparatedCompletedChapter() {
        realm.checkIfValid();
        return row.getString(INDEX_MCOMMASEPARATEDCOMPLETEDCHAPTER);
    }

    @Override
    public void setmCommaseparatedCompletedChapter(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MCOMMASEPARATEDCOMPLETEDCHAPTER, value);
    }

    /**
     * A new table gets the six columns in FIELD_NAMES order. An existing table is returned as it
     * is, with no check of its columns, because that check belongs to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MDSDownloadQueeModal")) {
            Table table = transaction.getTable("class_MDSDownloadQueeModal");
            table.addColumn(ColumnType.STRING, "courseId");
            table.addColumn(ColumnType.STRING, "mDashObjectString");
            table.addColumn(ColumnType.INTEGER, "mTotalCourses");
            table.addColumn(ColumnType.INTEGER, "mCOmpleteDownload");
            table.addColumn(ColumnType.STRING, "videoQuality");
            table.addColumn(ColumnType.STRING, "mCommaseparatedCompletedChapter");
            // validateTable later requires courseId to carry both this search index and the
            // primary key setting, so a table created here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("courseId"));
            table.setPrimaryKey("courseId");
            return table;
        }
        return transaction.getTable("class_MDSDownloadQueeModal");
    }

    /**
     * Stops at the first mismatch and throws RealmMigrationNeededException carrying the realm
     * path. Besides checking, it fills columnIndices and the INDEX_ fields, so accessors only work
     * correctly once this method has run.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MDSDownloadQueeModal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MDSDownloadQueeModal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MDSDownloadQueeModal");
        // The count must be exactly 6, so a table with an extra column fails even when all six
        // expected columns are present.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Column positions 0 to 5 are valid here because the count check above has just passed.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 when no column has that name, which is how a renamed or
            // missing field is detected here.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MDSDownloadQueeModal");
            }
            columnIndices.put(fieldName, index);
        }

        // The indexes are assigned before the type checks below. If a type check then throws, the
        // static fields still keep this table's positions.
        INDEX_COURSEID = table.getColumnIndex("courseId");
        INDEX_MDASHOBJECTSTRING = table.getColumnIndex("mDashObjectString");
        INDEX_MTOTALCOURSES = table.getColumnIndex("mTotalCourses");
        INDEX_MCOMPLETEDOWNLOAD = table.getColumnIndex("mCOmpleteDownload");
        INDEX_VIDEOQUALITY = table.getColumnIndex("videoQuality");
        INDEX_MCOMMASEPARATEDCOMPLETEDCHAPTER = table.getColumnIndex("mCommaseparatedCompletedChapter");

        if (!columnTypes.containsKey("courseId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'courseId'");
        }
        if (columnTypes.get("courseId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'courseId'");
        }
        // Compares the table's primary key column position with the position of courseId. A key on
        // another column, or no key at all, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("courseId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'courseId'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("courseId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'courseId'");
        }
        if (!columnTypes.containsKey("mDashObjectString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mDashObjectString'");
        }
        if (columnTypes.get("mDashObjectString") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mDashObjectString'");
        }
        if (!columnTypes.containsKey("mTotalCourses")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mTotalCourses'");
        }
        if (columnTypes.get("mTotalCourses") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mTotalCourses'");
        }
        if (!columnTypes.containsKey("mCOmpleteDownload")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mCOmpleteDownload'");
        }
        if (columnTypes.get("mCOmpleteDownload") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mCOmpleteDownload'");
        }
        if (!columnTypes.containsKey("videoQuality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoQuality'");
        }
        if (columnTypes.get("videoQuality") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoQuality'");
        }
        if (!columnTypes.containsKey("mCommaseparatedCompletedChapter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mCommaseparatedCompletedChapter'");
        }
        if (columnTypes.get("mCommaseparatedCompletedChapter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mCommaseparatedCompletedChapter'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    public static String getTableName() {
        return "class_MDSDownloadQueeModal";
    }

    /**
     * When update is true, this looks up an existing row by the courseId in the JSON and wraps it
     * in a fresh proxy. If there is no match or update is false, a new object is created. After
     * that, each field is written from the JSON.
     */
    public static MDSDownloadQueeModal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MDSDownloadQueeModal obj = null;
        if (update) {
            Table table = realm.getTable(MDSDownloadQueeModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // For org.json, isNull is true both for an absent key and for a JSON null. Either way
            // the lookup is skipped, rowIndex stays NO_MATCH, and a new object is created further
            // down.
            if (!json.isNull("courseId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("courseId"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                obj = new MDSDownloadQueeModalRealmProxy();
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            obj = realm.createObject(MDSDownloadQueeModal.class);
        }
        // For string fields, an absent key leaves the column untouched and an explicit null stores
        // "". For example, {"videoQuality":null} sets videoQuality to "".
        if (json.has("courseId")) {
            if (json.isNull("courseId")) {
                obj.setCourseId("");
            } else {
                obj.setCourseId((String) json.getString("courseId"));
            }
        }
        if (json.has("mDashObjectString")) {
            if (json.isNull("mDashObjectString")) {
                obj.setmDashObjectString("");
            } else {
                obj.setmDashObjectString((String) json.getString("mDashObjectString"));
            }
        }
        // Integer fields test only isNull, so an absent or null key leaves the column unchanged.
        // getInt also accepts numeric strings such as "3" and throws JSONException for non-numeric
        // ones.
        if (!json.isNull("mTotalCourses")) {
            obj.setmTotalCourses((int) json.getInt("mTotalCourses"));
        }
        if (!json.isNull("mCOmpleteDownload")) {
            obj.setmCOmpleteDownload((int) json.getInt("mCOmpleteDownload"));
        }
        if (json.has("videoQuality")) {
            if (json.isNull("videoQuality")) {
                obj.setVideoQuality("");
            } else {
                obj.setVideoQuality((String) json.getString("videoQuality"));
            }
        }
        if (json.has("mCommaseparatedCompletedChapter")) {
            if (json.isNull("mCommaseparatedCompletedChapter")) {
                obj.setmCommaseparatedCompletedChapter("");
            } else {
                obj.setmCommaseparatedCompletedChapter((String) json.getString("mCommaseparatedCompletedChapter"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always creates a new object and never looks for an existing
     * row. It reads exactly one JSON object, matching each property by name.
     */
    public static MDSDownloadQueeModal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MDSDownloadQueeModal obj = realm.createObject(MDSDownloadQueeModal.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("courseId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed with skipValue before the next property is
                    // read. Otherwise the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    obj.setCourseId("");
                } else {
                    obj.setCourseId((String) reader.nextString());
                }
            } else if (name.equals("mDashObjectString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmDashObjectString("");
                } else {
                    obj.setmDashObjectString((String) reader.nextString());
                }
            } else if (name.equals("mTotalCourses")) {
                // A null integer is consumed and skipped, so the column keeps the value the new
                // object was created with.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setmTotalCourses((int) reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("mCOmpleteDownload")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setmCOmpleteDownload((int) reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("videoQuality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVideoQuality("");
                } else {
                    obj.setVideoQuality((String) reader.nextString());
                }
            } else if (name.equals("mCommaseparatedCompletedChapter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmCommaseparatedCompletedChapter("");
                } else {
                    obj.setmCommaseparatedCompletedChapter((String) reader.nextString());
                }
            } else {
                // Unknown properties are skipped whole, including nested objects or arrays, so the
                // reader stays aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object whose realm has the same path as the target is already stored there and is
     * returned unchanged. Otherwise, when update is true, a row with the same courseId is updated,
     * or the object is copied into a new row if none exists. A null courseId throws only on the
     * update path.
     */
    public static MDSDownloadQueeModal copyOrUpdate(Realm realm, MDSDownloadQueeModal object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MDSDownloadQueeModal realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MDSDownloadQueeModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            if (object.getCourseId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, object.getCourseId());
            }
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new MDSDownloadQueeModalRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its managed proxy in the cache before update
                // runs, so the cache holds the mapping for this object.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // canUpdate is false when update was false or when no row matched. In both cases copy
        // receives the caller's original update flag.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static MDSDownloadQueeModal copy(Realm realm, MDSDownloadQueeModal newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The primary key value is passed in when the object is created, and the new object is put
        // into the cache before its fields are filled.
        MDSDownloadQueeModal realmObject = realm.createObject(MDSDownloadQueeModal.class, newObject.getCourseId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Null strings are stored as "" here and on the following lines. For example, a source
        // whose videoQuality is null produces a row with videoQuality "".
        realmObject.setCourseId(newObject.getCourseId() != null ? newObject.getCourseId() : "");
        realmObject.setmDashObjectString(newObject.getmDashObjectString() != null ? newObject.getmDashObjectString() : "");
        realmObject.setmTotalCourses(newObject.getmTotalCourses());
        realmObject.setmCOmpleteDownload(newObject.getmCOmpleteDownload());
        realmObject.setVideoQuality(newObject.getVideoQuality() != null ? newObject.getVideoQuality() : "");
        realmObject.setmCommaseparatedCompletedChapter(newObject.getmCommaseparatedCompletedChapter() != null ? newObject.getmCommaseparatedCompletedChapter() : "");
        return realmObject;
    }

    /**
     * Overwrites every field except courseId, because the row was found by that value and it
     * already matches. Null strings become "" just as in copy.
     */
    static MDSDownloadQueeModal update(Realm realm, MDSDownloadQueeModal realmObject, MDSDownloadQueeModal newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setmDashObjectString(newObject.getmDashObjectString() != null ? newObject.getmDashObjectString() : "");
        realmObject.setmTotalCourses(newObject.getmTotalCourses());
        realmObject.setmCOmpleteDownload(newObject.getmCOmpleteDownload());
        realmObject.setVideoQuality(newObject.getVideoQuality() != null ? newObject.getVideoQuality() : "");
        realmObject.setmCommaseparatedCompletedChapter(newObject.getmCommaseparatedCompletedChapter() != null ? newObject.getmCommaseparatedCompletedChapter() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose object is no longer valid returns this fixed text instead of reading
        // columns, because each getter would first call realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as MDSDownloadQueeModal =
        // [{courseId:c1},{mDashObjectString:...},...], with each field in its own braces and
        // commas between them.
        StringBuilder stringBuilder = new StringBuilder("MDSDownloadQueeModal = [");
        stringBuilder.append("{courseId:");
        stringBuilder.append(getCourseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDashObjectString:");
        stringBuilder.append(getmDashObjectString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTotalCourses:");
        stringBuilder.append(getmTotalCourses());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCOmpleteDownload:");
        stringBuilder.append(getmCOmpleteDownload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQuality:");
        stringBuilder.append(getVideoQuality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCommaseparatedCompletedChapter:");
        stringBuilder.append(getmCommaseparatedCompletedChapter());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from where the row is stored, not from its field values, so two proxies on
     * the same row hash alike even if they were created separately.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. For example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the class, realm path, table name and row index. Field
     * contents are never compared, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MDSDownloadQueeModalRealmProxy aMDSDownloadQueeModal = (MDSDownloadQueeModalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMDSDownloadQueeModal.realm.getPath();
        // The null-aware comparison counts two null paths as equal and a null path against a
        // non-null one as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMDSDownloadQueeModal.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMDSDownloadQueeModal.row.getIndex()) return false;

        return true;
    }

}
