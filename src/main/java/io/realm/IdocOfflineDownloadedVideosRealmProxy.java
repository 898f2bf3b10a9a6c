/*
 * Maps the nine fields of IdocOfflineDownloadedVideos onto the columns of the Realm table
 * "class_IdocOfflineDownloadedVideos", with every accessor reading or writing the bound row at a
 * column index held in a static field. initTable creates the table, and validateTable checks an
 * existing table and fills those static indices, so validateTable must run before any accessor is
 * used. Objects enter the table through the JSON-object and JSON-stream factories or through
 * copyOrUpdate, which picks copy or update by looking up the integer primary_id. Null strings are
 * stored as "" on every one of these paths. Identity in equals and hashCode rests on the realm
 * path, the table name and the row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.realm.IdocOfflineDownloadedVideos;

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

/**
 * Proxy subclass whose overridden accessors go through the inherited realm and row fields instead
 * of plain Java fields, so a read always sees the stored value.
 */
public class IdocOfflineDownloadedVideosRealmProxy extends IdocOfflineDownloadedVideos
        implements RealmObjectProxy {

    /**
     * Column positions for each field, shared by every instance. They keep Java's default of 0
     * until validateTable assigns them, so any accessor called earlier reads column 0.
     */
    private static long INDEX_PRIMARY_ID;
    private static long INDEX_COURSE_ID;
    private static long INDEX_DASHOBJECTSTRING;
    private static long INDEX_FILE_CHAPTER;
    private static long INDEX_FILE_TYPE;
    private static long INDEX_CHAPTER_NAME;
    private static long INDEX_COURSE_CHAPTER_ID;
    private static long INDEX_FILE_PATH;
    private static long INDEX_DOWNLOADID;
    /**
     * Field name to column index, filled only by validateTable and null until then.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Unmodifiable list in the same order initTable adds the columns; validateTable iterates it to
     * require that every field exists.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fields = new ArrayList<String>();
        fields.add("primary_id");
        fields.add("course_id");
        fields.add("dashObjectString");
        fields.add("file_chapter");
        fields.add("file_type");
        fields.add("chapter_name");
        fields.add("course_chapter_id");
        fields.add("file_path");
        fields.add("downloadId");
        FIELD_NAMES = Collections.unmodifiableList(fields);
    }


    /**
     * The realm check runs before the row is touched. The stored long is narrowed to int, so only
     * the low 32 bits come back.
     */
    @Override

	public int getPrimary_id() {
        realm.checkIfValid();
	    return (int) row.getLong(INDEX_PRIMARY_ID);
    }

    /**
     * The int is widened to long because the column is INTEGER; negative values keep their sign.
     */
    @Override
	public void setPrimary_id(int value) {
		
        realm.checkIfValid();
        row.setLong(INDEX_PRIMARY_ID, (long) value);
    }
    /**
     * The string getters below all follow this pattern: validate the realm, then read the row at
     * the field's cached column index.
     */
    @Override

	public String getCourse_id() {
        realm.checkIfValid();
	    return row.getString(INDEX_COURSE_ID);
    }

    /**
     * The string setters below pass the value straight to the row. The JSON and copy paths turn
     * null into "" before calling them.
     */
    @Override
	public void setCourse_id(String value) {
		
        realm.checkIfValid();
        row.setString(INDEX_COURSE_ID, value);
    }
    @Override

	public String getDashObjectString() {
        realm.checkIfValid();
	    return row.getString(INDEX_DASHOBJECTSTRING);
    }

    @Override
	public void setDashObjectString(String value) {
		
        realm.checkIfValid();
        row.setString(INDEX_DASHOBJECTSTRING, value);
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

	public String getFile_type() {
        realm.checkIfValid();
	    return row.getString(INDEX_FILE_TYPE);
    }

    @Override
	public void setFile_type(String value) {
		
        realm.checkIfValid();
        row.setString(INDEX_FILE_TYPE, value);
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

	public String getFile_path() {
        realm.checkIfValid();
	    return row.getString(INDEX_FILE_PATH);
    }

    @Override
	public void setFile_path(String value) {
		
        realm.checkIfValid();
        row.setString(INDEX_FILE_PATH, value);
    }
    @Override

	public String getDownloadId() {
        realm.checkIfValid();
	    return row.getString(INDEX_DOWNLOADID);
    }

    @Override
	public void setDownloadId(String value) {
		
        realm.checkIfValid();
        row.setString(INDEX_DOWNLOADID, value);
    }

    /**
     * Creates the table with its nine columns only when it is absent. An existing table is
     * returned unchanged, and its layout is left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_IdocOfflineDownloadedVideos")) {
            Table table = transaction.getTable("class_IdocOfflineDownloadedVideos");
            table.addColumn(ColumnType.INTEGER, "primary_id");
            table.addColumn(ColumnType.STRING, "course_id");
            table.addColumn(ColumnType.STRING, "dashObjectString");
            table.addColumn(ColumnType.STRING, "file_chapter");
            table.addColumn(ColumnType.STRING, "file_type");
            table.addColumn(ColumnType.STRING, "chapter_name");
            table.addColumn(ColumnType.STRING, "course_chapter_id");
            table.addColumn(ColumnType.STRING, "file_path");
            table.addColumn(ColumnType.STRING, "downloadId");
            // primary_id is given a search index and made the primary key, which is what
            // validateTable later demands and what findFirstLong lookups in the factories rely on.
            table.addSearchIndex(table.getColumnIndex("primary_id"));
            table.setPrimaryKey("primary_id");
            return table;
        }
        return transaction.getTable("class_IdocOfflineDownloadedVideos");
    }

    /**
     * Checks in order that the table exists, has exactly nine columns, contains every name in
     * FIELD_NAMES, and has the expected column types plus the primary-key and index setup on
     * primary_id. The first failure throws RealmMigrationNeededException with the file path. Along
     * the way it fills columnIndices and the static INDEX_ fields.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_IdocOfflineDownloadedVideos")){
            throw new RealmMigrationNeededException(transaction.getPath(), "The IdocOfflineDownloadedVideos class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_IdocOfflineDownloadedVideos");
        // An exact count, so a table with a tenth column fails here as well as one with eight.
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Name-to-type map read from the first nine column positions; the count check above
        // guarantees those positions exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 9; i++) {
           columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // -1 from getColumnIndex marks a missing column, which is reported before any type
            // check runs.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type IdocOfflineDownloadedVideos");
            }
            columnIndices.put(fieldName, index);
        }
        // These assignments happen before the type checks below, so the indices are already set
        // even if a later check throws.
        INDEX_PRIMARY_ID = table.getColumnIndex("primary_id");
        INDEX_COURSE_ID = table.getColumnIndex("course_id");
        INDEX_DASHOBJECTSTRING = table.getColumnIndex("dashObjectString");
        INDEX_FILE_CHAPTER = table.getColumnIndex("file_chapter");
        INDEX_FILE_TYPE = table.getColumnIndex("file_type");
        INDEX_CHAPTER_NAME = table.getColumnIndex("chapter_name");
        INDEX_COURSE_CHAPTER_ID = table.getColumnIndex("course_chapter_id");
        INDEX_FILE_PATH = table.getColumnIndex("file_path");
        INDEX_DOWNLOADID = table.getColumnIndex("downloadId");

        if (!columnTypes.containsKey("primary_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primary_id'");
        } else if (columnTypes.get("primary_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'primary_id'");
        }
        // getPrimaryKey must return the same column index as primary_id. Any other key column
        // fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("primary_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primary_id'");
        }
        // Without the search index the primary key check alone would pass, so this is tested
        // separately.
        if(!table.hasSearchIndex(table.getColumnIndex("primary_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primary_id'");
        }
        if (!columnTypes.containsKey("course_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'course_id'");
        } else if (columnTypes.get("course_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'course_id'");
        }
        if (!columnTypes.containsKey("dashObjectString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dashObjectString'");
        } else if (columnTypes.get("dashObjectString") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dashObjectString'");
        }
        if (!columnTypes.containsKey("file_chapter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_chapter'");
        } else if (columnTypes.get("file_chapter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_chapter'");
        }
        if (!columnTypes.containsKey("file_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_type'");
        } else if (columnTypes.get("file_type") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_type'");
        }
        if (!columnTypes.containsKey("chapter_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chapter_name'");
        } else if (columnTypes.get("chapter_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'chapter_name'");
        }
        if (!columnTypes.containsKey("course_chapter_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'course_chapter_id'");
        } else if (columnTypes.get("course_chapter_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'course_chapter_id'");
        }
        if (!columnTypes.containsKey("file_path")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_path'");
        } else if (columnTypes.get("file_path") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_path'");
        }
        if (!columnTypes.containsKey("downloadId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'downloadId'");
        } else if (columnTypes.get("downloadId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'downloadId'");
        }
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run at least once.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set and a non-null primary_id matching a row, that row is overwritten. Otherwise
     * a new row is created. Afterwards each present key is applied: for example
     * {"primary_id":7,"course_id":null} with no row 7 yields a new object with primary_id 7 and
     * course_id "", and leaves the other seven strings unset.
     */
    public static IdocOfflineDownloadedVideos createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        IdocOfflineDownloadedVideos obj = null;
        if (update) {
            Table table = realm.getTable(IdocOfflineDownloadedVideos.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a JSON null and for an absent key, so either case
            // skips the lookup and falls through to creating a new object.
            if (!json.isNull("primary_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primary_id"));
                // -1 means no row holds this key, so obj stays null and a new row is made below.
                if (rowIndex != -1) {
                    obj = new IdocOfflineDownloadedVideosRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row is created without a key value, and primary_id is assigned just after.
        if (obj == null) {
            obj = realm.createObject(IdocOfflineDownloadedVideos.class);
        }
        // Read with getInt here but with getLong for the lookup above. A missing or null id leaves
        // the column at whatever the new row holds.
        if (!json.isNull("primary_id")) {
            obj.setPrimary_id((int) json.getInt("primary_id"));
        }
        // An absent key leaves the stored value unchanged, while an explicit null is stored as "".
        // The same rule applies to each string field below.
        if (json.has("course_id")) {
            if (json.isNull("course_id")) {
                obj.setCourse_id("");
            } else {
                obj.setCourse_id((String) json.getString("course_id"));
            }
        }
        if (json.has("dashObjectString")) {
            if (json.isNull("dashObjectString")) {
                obj.setDashObjectString("");
            } else {
                obj.setDashObjectString((String) json.getString("dashObjectString"));
            }
        }
        if (json.has("file_chapter")) {
            if (json.isNull("file_chapter")) {
                obj.setFile_chapter("");
            } else {
                obj.setFile_chapter((String) json.getString("file_chapter"));
            }
        }
        if (json.has("file_type")) {
            if (json.isNull("file_type")) {
                obj.setFile_type("");
            } else {
                obj.setFile_type((String) json.getString("file_type"));
            }
        }
        if (json.has("chapter_name")) {
            if (json.isNull("chapter_name")) {
                obj.setChapter_name("");
            } else {
                obj.setChapter_name((String) json.getString("chapter_name"));
            }
        }
        if (json.has("course_chapter_id")) {
            if (json.isNull("course_chapter_id")) {
                obj.setCourse_chapter_id("");
            } else {
                obj.setCourse_chapter_id((String) json.getString("course_chapter_id"));
            }
        }
        if (json.has("file_path")) {
            if (json.isNull("file_path")) {
                obj.setFile_path("");
            } else {
                obj.setFile_path((String) json.getString("file_path"));
            }
        }
        if (json.has("downloadId")) {
            if (json.isNull("downloadId")) {
                obj.setDownloadId("");
            } else {
                obj.setDownloadId((String) json.getString("downloadId"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks up an existing one. The reader must be positioned
     * at the start of an object, and the whole object is consumed, including unknown keys.
     */
    public static IdocOfflineDownloadedVideos createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        IdocOfflineDownloadedVideos obj = realm.createObject(IdocOfflineDownloadedVideos.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null primary_id fails this test and matches no later name, so it reaches the final
            // else and is skipped, which leaves the id unset.
            if (name.equals("primary_id") && reader.peek() != JsonToken.NULL) {
                obj.setPrimary_id((int) reader.nextInt());
            } else if (name.equals("course_id")) {
                // The null token must be consumed with skipValue before moving on, or the next
                // nextName call would land on the value and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCourse_id("");
                } else {
                    obj.setCourse_id((String) reader.nextString());
                }
            } else if (name.equals("dashObjectString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDashObjectString("");
                } else {
                    obj.setDashObjectString((String) reader.nextString());
                }
            } else if (name.equals("file_chapter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_chapter("");
                } else {
                    obj.setFile_chapter((String) reader.nextString());
                }
            } else if (name.equals("file_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_type("");
                } else {
                    obj.setFile_type((String) reader.nextString());
                }
            } else if (name.equals("chapter_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChapter_name("");
                } else {
                    obj.setChapter_name((String) reader.nextString());
                }
            } else if (name.equals("course_chapter_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCourse_chapter_id("");
                } else {
                    obj.setCourse_chapter_id((String) reader.nextString());
                }
            } else if (name.equals("file_path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_path("");
                } else {
                    obj.setFile_path((String) reader.nextString());
                }
            } else if (name.equals("downloadId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDownloadId("");
                } else {
                    obj.setDownloadId((String) reader.nextString());
                }
            } else {
                // Keys the model does not know are skipped with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the given object itself when it already belongs to a Realm at the same path.
     * Otherwise it updates the row with the same primary_id when update is set and such a row
     * exists, and copies into a new row in every other case. cache records each source object
     * against its managed proxy.
     */
    public static IdocOfflineDownloadedVideos copyOrUpdate(Realm realm, IdocOfflineDownloadedVideos object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the path is compared, so an object from another instance opened on the same file is
        // also returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }

        IdocOfflineDownloadedVideos realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(IdocOfflineDownloadedVideos.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup key is the source object's primary_id, widened to long to match the
            // column type.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPrimary_id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new IdocOfflineDownloadedVideosRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The proxy is cached before update runs, so the cache already maps the source
                // object to its row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        // canUpdate is false when update was off or when no row matched, and both cases go to
        // copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        }
        else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source primary_id and caches it before the fields are copied.
     * Each null string in the source becomes "", so a source with a null file_path stores "".
     */
    public static IdocOfflineDownloadedVideos copy(Realm realm, IdocOfflineDownloadedVideos newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        IdocOfflineDownloadedVideos realmObject = realm.createObject(IdocOfflineDownloadedVideos.class, ((int) newObject.getPrimary_id()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setPrimary_id(newObject.getPrimary_id());
        // The null-to-"" substitution repeats for every string field below, matching the JSON
        // paths.
        realmObject.setCourse_id(newObject.getCourse_id() != null ? newObject.getCourse_id() : "");
        realmObject.setDashObjectString(newObject.getDashObjectString() != null ? newObject.getDashObjectString() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setFile_type(newObject.getFile_type() != null ? newObject.getFile_type() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setFile_path(newObject.getFile_path() != null ? newObject.getFile_path() : "");
        realmObject.setDownloadId(newObject.getDownloadId() != null ? newObject.getDownloadId() : "");
        return realmObject;
    }

    /**
     * Overwrites all eight string fields but not primary_id, which already matched the row during
     * lookup. A null in the source replaces the stored value with "", so it cannot be used to
     * leave a field as is.
     */
    static IdocOfflineDownloadedVideos update(Realm realm, IdocOfflineDownloadedVideos realmObject, IdocOfflineDownloadedVideos newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCourse_id(newObject.getCourse_id() != null ? newObject.getCourse_id() : "");
        realmObject.setDashObjectString(newObject.getDashObjectString() != null ? newObject.getDashObjectString() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setFile_type(newObject.getFile_type() != null ? newObject.getFile_type() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setFile_path(newObject.getFile_path() != null ? newObject.getFile_path() : "");
        realmObject.setDownloadId(newObject.getDownloadId() != null ? newObject.getDownloadId() : "");
        return realmObject;
    }

    /**
     * Renders each field as {name:value} in column order, for example "IdocOfflineDownloadedVideos
     * = [{primary_id:3},{course_id:...},...]". A null string appends the text "null".
     */
    @Override
    public String toString() {
        // Checked first so that no getter runs on a deleted or closed row.
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("IdocOfflineDownloadedVideos = [");
        stringBuilder.append("{primary_id:");
        stringBuilder.append(getPrimary_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course_id:");
        stringBuilder.append(getCourse_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dashObjectString:");
        stringBuilder.append(getDashObjectString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_chapter:");
        stringBuilder.append(getFile_chapter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_type:");
        stringBuilder.append(getFile_type());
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
        stringBuilder.append("{file_path:");
        stringBuilder.append(getFile_path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadId:");
        stringBuilder.append(getDownloadId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and row index with the usual 17/31 scheme, so two
     * proxies on the same row hash alike and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; row 5
        // contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row of the
     * same table in the same file. That matches hashCode, so equal objects share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain IdocOfflineDownloadedVideos that is not a proxy
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        IdocOfflineDownloadedVideosRealmProxy otherVideos = (IdocOfflineDownloadedVideosRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherVideos.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherVideos.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (row.getIndex() != otherVideos.row.getIndex()) return false;

        return true;
    }

	/**
	 * The same "class_"-prefixed name used by initTable and validateTable.
	 */
	public static String getTableName() {
        return "class_IdocOfflineDownloadedVideos";
    }

}
