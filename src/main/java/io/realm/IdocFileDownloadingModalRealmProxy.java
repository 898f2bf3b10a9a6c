/*
 * Maps IdocFileDownloadingModal objects onto rows of a Realm table named
 * class_IdocFileDownloadingModal, which has eleven columns and uses primary_id as an indexed
 * integer primary key. initTable creates the table when it is absent. validateTable checks an
 * existing table's shape and caches each column's position in static fields. Every accessor reads
 * or writes its row through those cached positions, so validateTable must run before any accessor
 * is used. Objects enter the table from an org.json JSONObject, from a streaming JsonReader, or
 * through copyOrUpdate, which picks copy (new row) or update (existing row matched by primary
 * key); equals and hashCode identify a proxy by Realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.realm.IdocFileDownloadingModal;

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
 * An instance carries no values of its own: the inherited realm and row fields point it at one
 * table row, and each overridden accessor reads or writes that row directly.
 */
public class IdocFileDownloadingModalRealmProxy extends IdocFileDownloadingModal
    implements RealmObjectProxy {

    /**
     * Maps each field name to its column position. It is rebuilt on every validateTable call, is
     * null until validateTable has run once, and is the same map that getColumnIndices hands out.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Field names in the same order that initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change the list that validateTable iterates
     * over.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primary_id");
        fieldNames.add("course_id");
        fieldNames.add("dashObjectString");
        fieldNames.add("file_chapter");
        fieldNames.add("file_type");
        fieldNames.add("chapter_name");
        fieldNames.add("course_chapter_id");
        fieldNames.add("fileName");
        fieldNames.add("directoryPah");
        fieldNames.add("progressDownloadig");
        fieldNames.add("downloadingId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each accessor calls realm.checkIfValid before touching the row, then uses the column
     * position that validateTable cached in the matching INDEX_ field.
     */
    @Override
    public int getPrimary_id() {
        realm.checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) row.getLong(INDEX_PRIMARY_ID);
    }

    @Override
    public void setPrimary_id(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getPrimary_id.
        row.setLong(INDEX_PRIMARY_ID, value);
    }

    /**
     * String setters pass the value straight to the row. The JSON and copy paths below swap null
     * for an empty string before they call these setters.
     */
    @Override
    public String getCourse_id() {
        realm.checkIfValid();
        return row.getString(INDEX_COURSE_ID);
    }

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
    public String getFileName() {
        realm.checkIfValid();
        return row.getString(INDEX_FILENAME);
    }

    @Override
    public void setFileName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FILENAME, value);
    }

    @Override
    public String getDirectoryPah() {
        realm.checkIfValid();
        return row.getString(INDEX_DIRECTORYPAH);
    }

    @Override
    public void setDirectoryPah(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DIRECTORYPAH, value);
    }

    /**
     * progressDownloadig and downloadingId are full 64-bit columns, so unlike primary_id nothing
     * is narrowed on read.
     */
    @Override
    public long getProgressDownloadig() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_PROGRESSDOWNLOADIG);
    }

    @Override
    public void setProgressDownloadig(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PROGRESSDOWNLOADIG, value);
    }

    @Override
    public long getDownloadingId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_DOWNLOADINGID);
    }

    @Override
    public void setDownloadingId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_DOWNLOADINGID, value);
    }

    /**
     * Column positions, set only by validateTable. Until then each holds Java's default 0, so
     * validateTable must run before any accessor. Being static, one set of positions is shared by
     * all proxies of this class.
     */
    private static long INDEX_PRIMARY_ID;
    private static long INDEX_COURSE_ID;
    private static long INDEX_DASHOBJECTSTRING;
    private static long INDEX_FILE_CHAPTER;
    private static long INDEX_FILE_TYPE;
    private static long INDEX_CHAPTER_NAME;
    private static long INDEX_COURSE_CHAPTER_ID;
    private static long INDEX_FILENAME;
    private static long INDEX_DIRECTORYPAH;
    private static long INDEX_PROGRESSDOWNLOADIG;
    private static long INDEX_DOWNLOADINGID;

    /**
     * Returns the table, first creating it with all eleven columns if the transaction has no table
     * by this name. Columns are added in FIELD_NAMES order, so on a fresh table primary_id is at
     * position 0 and downloadingId at 10. An existing table is returned as is, with no shape
     * check; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_IdocFileDownloadingModal")) {
            Table table = transaction.getTable("class_IdocFileDownloadingModal");
            table.addColumn(ColumnType.INTEGER, "primary_id");
            table.addColumn(ColumnType.STRING, "course_id");
            table.addColumn(ColumnType.STRING, "dashObjectString");
            table.addColumn(ColumnType.STRING, "file_chapter");
            table.addColumn(ColumnType.STRING, "file_type");
            table.addColumn(ColumnType.STRING, "chapter_name");
            table.addColumn(ColumnType.STRING, "course_chapter_id");
            table.addColumn(ColumnType.STRING, "fileName");
            table.addColumn(ColumnType.STRING, "directoryPah");
            table.addColumn(ColumnType.INTEGER, "progressDownloadig");
            table.addColumn(ColumnType.INTEGER, "downloadingId");
            // validateTable later requires both the search index and the primary key on
            // primary_id. The findFirstLong lookups in the update paths find rows by this key.
            table.addSearchIndex(table.getColumnIndex("primary_id"));
            table.setPrimaryKey("primary_id");
            return table;
        }
        return transaction.getTable("class_IdocFileDownloadingModal");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the Realm file path, at the first mismatch
     * between the stored table and this class. A mismatch is a missing table, a column count other
     * than 11, an absent field, a wrong column type, or a primary_id without its primary key or
     * search index. On success it leaves columnIndices and the INDEX_ fields set for the
     * accessors.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_IdocFileDownloadingModal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The IdocFileDownloadingModal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_IdocFileDownloadingModal");
        // The count must match exactly, so a table with a twelfth column fails here even when all
        // eleven expected columns are present.
        if(table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reading positions 0 through 10 is only in range because the count check above passed.
        // The map is keyed by name, so the type checks below do not depend on column order.
        for(long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Each call builds a fresh map, replacing the one an earlier call left.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex yields -1 for a name the table lacks. That case becomes the migration
            // exception instead of being stored.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type IdocFileDownloadingModal");
            }
            columnIndices.put(fieldName, index);
        }

        // Positions are looked up by name, so they stay correct even when the stored columns are
        // in a different order from FIELD_NAMES.
        INDEX_PRIMARY_ID = table.getColumnIndex("primary_id");
        INDEX_COURSE_ID = table.getColumnIndex("course_id");
        INDEX_DASHOBJECTSTRING = table.getColumnIndex("dashObjectString");
        INDEX_FILE_CHAPTER = table.getColumnIndex("file_chapter");
        INDEX_FILE_TYPE = table.getColumnIndex("file_type");
        INDEX_CHAPTER_NAME = table.getColumnIndex("chapter_name");
        INDEX_COURSE_CHAPTER_ID = table.getColumnIndex("course_chapter_id");
        INDEX_FILENAME = table.getColumnIndex("fileName");
        INDEX_DIRECTORYPAH = table.getColumnIndex("directoryPah");
        INDEX_PROGRESSDOWNLOADIG = table.getColumnIndex("progressDownloadig");
        INDEX_DOWNLOADINGID = table.getColumnIndex("downloadingId");

        if (!columnTypes.containsKey("primary_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primary_id'");
        }
        // Each field is checked against the column type its accessor expects. That is INTEGER for
        // primary_id, progressDownloadig and downloadingId, and STRING for the other eight.
        if (columnTypes.get("primary_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'primary_id'");
        }
        // getPrimaryKey returns a column position, so this compares positions: the primary key
        // must sit on the primary_id column itself.
        if (table.getPrimaryKey() != table.getColumnIndex("primary_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primary_id'");
        }
        // The key alone is not enough; a table that has the primary key but no search index on
        // primary_id still fails.
        if (!table.hasSearchIndex(table.getColumnIndex("primary_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primary_id'");
        }
        if (!columnTypes.containsKey("course_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'course_id'");
        }
        if (columnTypes.get("course_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'course_id'");
        }
        if (!columnTypes.containsKey("dashObjectString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dashObjectString'");
        }
        if (columnTypes.get("dashObjectString") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dashObjectString'");
        }
        if (!columnTypes.containsKey("file_chapter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_chapter'");
        }
        if (columnTypes.get("file_chapter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_chapter'");
        }
        if (!columnTypes.containsKey("file_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_type'");
        }
        if (columnTypes.get("file_type") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_type'");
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
        if (!columnTypes.containsKey("fileName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fileName'");
        }
        if (columnTypes.get("fileName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fileName'");
        }
        if (!columnTypes.containsKey("directoryPah")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'directoryPah'");
        }
        if (columnTypes.get("directoryPah") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'directoryPah'");
        }
        if (!columnTypes.containsKey("progressDownloadig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'progressDownloadig'");
        }
        if (columnTypes.get("progressDownloadig") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'progressDownloadig'");
        }
        if (!columnTypes.containsKey("downloadingId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'downloadingId'");
        }
        if (columnTypes.get("downloadingId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'downloadingId'");
        }
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run. Returns the map from the latest call; a later call
     * installs a new map and leaves this one as it was.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * The same literal name that initTable and validateTable use for the transaction lookups.
     */
    public static String getTableName() {
        return "class_IdocFileDownloadingModal";
    }

    /**
     * Builds or refreshes one object from a JSONObject. With update true and a primary_id that
     * matches a row, that row is written over in place; otherwise a new object is created. With
     * update false, no existing row is looked up by key.
     */
    public static IdocFileDownloadingModal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        IdocFileDownloadingModal obj = null;
        if (update) {
            Table table = realm.getTable(IdocFileDownloadingModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for an explicit null. An object
            // without primary_id therefore never matches an existing row and falls through to
            // creation.
            if (!json.isNull("primary_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primary_id"));
            }
            // A match is wrapped in a new proxy that points at that row, with nothing read or
            // copied, so the setters below overwrite it in place.
            if (rowIndex != -1L) {
                obj = new IdocFileDownloadingModalRealmProxy();
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // Unlike copy, createObject here is given only the class. The row gets the JSON's
            // primary_id only through the setter below, and that setter is skipped when the JSON
            // has no primary_id.
            obj = realm.createObject(IdocFileDownloadingModal.class);
        }
        if (!json.isNull("primary_id")) {
            obj.setPrimary_id((int) json.getInt("primary_id"));
        }
        // String fields have three cases. A missing key leaves the value alone, an explicit null
        // stores an empty string, and anything else stores getString's text. For example
        // {"course_id": null} sets course_id to "" while {} leaves it unchanged.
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
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.setFileName("");
            } else {
                obj.setFileName((String) json.getString("fileName"));
            }
        }
        if (json.has("directoryPah")) {
            if (json.isNull("directoryPah")) {
                obj.setDirectoryPah("");
            } else {
                obj.setDirectoryPah((String) json.getString("directoryPah"));
            }
        }
        // Numeric fields have only two cases, because isNull covers both a missing key and null.
        // Either way the stored value is left as it was.
        if (!json.isNull("progressDownloadig")) {
            obj.setProgressDownloadig((long) json.getLong("progressDownloadig"));
        }
        if (!json.isNull("downloadingId")) {
            obj.setDownloadingId((long) json.getLong("downloadingId"));
        }
        return obj;
    }

    /**
     * Streaming version that always creates a new object, with no primary-key lookup or update.
     * The reader must be at the start of an object, and the whole object is consumed, closing
     * brace included.
     */
    public static IdocFileDownloadingModal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        IdocFileDownloadingModal obj = realm.createObject(IdocFileDownloadingModal.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test sits in the branch condition. A null primary_id, progressDownloadig or
            // downloadingId therefore falls through to the final else and is skipped, leaving the
            // new object's value untouched.
            if (name.equals("primary_id") && reader.peek() != JsonToken.NULL) {
                obj.setPrimary_id((int) reader.nextInt());
            } else if (name.equals("course_id")) {
                // A null string is stored as an empty string, and skipValue then consumes the null
                // token. Without that call the reader would still be on the value, and the next
                // nextName would find a value where a name is expected.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCourse_id("");
                    reader.skipValue();
                } else {
                    obj.setCourse_id((String) reader.nextString());
                }
            } else if (name.equals("dashObjectString")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDashObjectString("");
                    reader.skipValue();
                } else {
                    obj.setDashObjectString((String) reader.nextString());
                }
            } else if (name.equals("file_chapter")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setFile_chapter("");
                    reader.skipValue();
                } else {
                    obj.setFile_chapter((String) reader.nextString());
                }
            } else if (name.equals("file_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setFile_type("");
                    reader.skipValue();
                } else {
                    obj.setFile_type((String) reader.nextString());
                }
            } else if (name.equals("chapter_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setChapter_name("");
                    reader.skipValue();
                } else {
                    obj.setChapter_name((String) reader.nextString());
                }
            } else if (name.equals("course_chapter_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCourse_chapter_id("");
                    reader.skipValue();
                } else {
                    obj.setCourse_chapter_id((String) reader.nextString());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setFileName("");
                    reader.skipValue();
                } else {
                    obj.setFileName((String) reader.nextString());
                }
            } else if (name.equals("directoryPah")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDirectoryPah("");
                    reader.skipValue();
                } else {
                    obj.setDirectoryPah((String) reader.nextString());
                }
            } else if (name.equals("progressDownloadig") && reader.peek() != JsonToken.NULL) {
                obj.setProgressDownloadig((long) reader.nextLong());
            } else if (name.equals("downloadingId") && reader.peek() != JsonToken.NULL) {
                obj.setDownloadingId((long) reader.nextLong());
            } else {
                // Unlisted names and the null numeric cases are skipped together with their
                // values, so unknown keys do not break the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a possibly unmanaged object into this Realm and returns the managed version. cache
     * maps each source object to the proxy made for it.
     */
    public static IdocFileDownloadingModal copyOrUpdate(Realm realm, IdocFileDownloadingModal object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already bound to a Realm with the same file path is returned as is, with no
        // copy and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        IdocFileDownloadingModal realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row carries the object's
        // primary_id, which turns an update request into a copy. For example, update true with
        // primary_id 7 and no row keyed 7 goes to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(IdocFileDownloadingModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPrimary_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new IdocFileDownloadingModalRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The proxy is cached before update runs, so the source already maps to its target
                // proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's primary_id and fills every field from the source.
     */
    public static IdocFileDownloadingModal copy(Realm realm, IdocFileDownloadingModal newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        IdocFileDownloadingModal realmObject = realm.createObject(IdocFileDownloadingModal.class, newObject.getPrimary_id());
        // Registered in cache right after creation, before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Written again here even though createObject was already given the same key value.
        realmObject.setPrimary_id(newObject.getPrimary_id());
        // A null string in the source becomes an empty string. For example, a source with fileName
        // null gives a row whose fileName reads back as "".
        realmObject.setCourse_id(newObject.getCourse_id() != null ? newObject.getCourse_id() : "");
        realmObject.setDashObjectString(newObject.getDashObjectString() != null ? newObject.getDashObjectString() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setFile_type(newObject.getFile_type() != null ? newObject.getFile_type() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setFileName(newObject.getFileName() != null ? newObject.getFileName() : "");
        realmObject.setDirectoryPah(newObject.getDirectoryPah() != null ? newObject.getDirectoryPah() : "");
        realmObject.setProgressDownloadig(newObject.getProgressDownloadig());
        realmObject.setDownloadingId(newObject.getDownloadingId());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing row except primary_id, which already matches because
     * the row was found by it. Null strings become empty strings, as in copy.
     */
    static IdocFileDownloadingModal update(Realm realm, IdocFileDownloadingModal realmObject, IdocFileDownloadingModal newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCourse_id(newObject.getCourse_id() != null ? newObject.getCourse_id() : "");
        realmObject.setDashObjectString(newObject.getDashObjectString() != null ? newObject.getDashObjectString() : "");
        realmObject.setFile_chapter(newObject.getFile_chapter() != null ? newObject.getFile_chapter() : "");
        realmObject.setFile_type(newObject.getFile_type() != null ? newObject.getFile_type() : "");
        realmObject.setChapter_name(newObject.getChapter_name() != null ? newObject.getChapter_name() : "");
        realmObject.setCourse_chapter_id(newObject.getCourse_chapter_id() != null ? newObject.getCourse_chapter_id() : "");
        realmObject.setFileName(newObject.getFileName() != null ? newObject.getFileName() : "");
        realmObject.setDirectoryPah(newObject.getDirectoryPah() != null ? newObject.getDirectoryPah() : "");
        realmObject.setProgressDownloadig(newObject.getProgressDownloadig());
        realmObject.setDownloadingId(newObject.getDownloadingId());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed marker when isValid is false, so in that case no accessor is called.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like IdocFileDownloadingModal = [{primary_id:5},{course_id:abc},...],
        // with a comma between braces. A null string prints as null.
        StringBuilder stringBuilder = new StringBuilder("IdocFileDownloadingModal = [");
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
        stringBuilder.append("{fileName:");
        stringBuilder.append(getFileName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directoryPah:");
        stringBuilder.append(getDirectoryPah());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressDownloadig:");
        stringBuilder.append(getProgressDownloadig());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadingId:");
        stringBuilder.append(getDownloadingId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents: the Realm path, the table name and the row
     * index. Two proxies on the same row get the same hash, which matches equals below.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 combination; a null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its two halves. For example, index 5 gives
        // 5 and index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another IdocFileDownloadingModalRealmProxy can be equal. A plain
        // IdocFileDownloadingModal with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        IdocFileDownloadingModalRealmProxy otherProxy = (IdocFileDownloadingModalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherProxy.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherProxy.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared. Two proxies created separately over the same path,
        // table and row index are equal, for example ones made by createOrUpdateUsingJsonObject
        // and copyOrUpdate for the same primary_id.
        if (row.getIndex() != otherProxy.row.getIndex()) return false;

        return true;
    }

}
