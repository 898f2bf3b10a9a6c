/*
 * Maps MDSCartModal onto rows of the table "class_MDSCartModal", where mCoureseId is a string
 * primary key with a search index. initTable creates that schema. validateTable checks an existing
 * schema and records the column positions that every getter and setter reads, so it must run
 * before any accessor is used. copyOrUpdate, createOrUpdateUsingJsonObject and
 * createUsingJsonStream move plain objects or JSON into the realm, storing null strings as "".
 * Accessors check that the realm is valid before touching the row. equals and hashCode identify a
 * proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welnoza.realm.MDSCartModal;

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

public class MDSCartModalRealmProxy extends MDSCartModal
    implements RealmObjectProxy {

    /**
     * Column positions shared by all instances, assigned in validateTable; until then each is 0,
     * so every accessor would address the first column.
     */
    private static long INDEX_MCOURESEID;
    private static long INDEX_MDASHOBJECTMODALSTRING;
    private static long INDEX_MSELECTEDPRICEFINAL;
    private static long INDEX_MSELECTEDPRICEORIGONAL;
    private static long INDEX_ISLIFETIME;
    private static long INDEX_ISFREE;
    private static long INDEX_EFFECTIVEPRISE;
    private static long INDEX_MJSONSTRINGOFAPPLIEDPROMO;
    // Filled in by validateTable
    private static Map<String, Long> columnIndices;

    /**
     * Field names in the same order as the columns created in initTable; validateTable walks this
     * list to confirm each column exists.
     */
    private final static List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mCoureseId");
        fieldNames.add("mDashObjectModalString");
        fieldNames.add("mSelectedPriceFinal");
        fieldNames.add("mSelectedPriceOrigonal");
        fieldNames.add("isLifeTime");
        fieldNames.add("isFree");
        fieldNames.add("effectivePrise");
        fieldNames.add("mJsonStringOfAppliedPromo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The "class_" prefixed name is also written out literally in initTable and validateTable, so
     * a change here must be made in all three places.
     */
    public static String getTableName() {
        return "class_MDSCartModal";
    }

    /**
     * Copies every non-key field from newObject onto the already-managed object, turning null
     * strings into "". The key is left alone because copyOrUpdate found this row by that key.
     */
    static MDSCartModal update(Realm realm, MDSCartModal object, MDSCartModal newObject, Map<RealmObject, RealmObjectProxy> cache) {
        object.setmDashObjectModalString(newObject.getmDashObjectModalString() != null ? newObject.getmDashObjectModalString() : "");
        object.setmSelectedPriceFinal(newObject.getmSelectedPriceFinal() != null ? newObject.getmSelectedPriceFinal() : "");
        object.setmSelectedPriceOrigonal(newObject.getmSelectedPriceOrigonal() != null ? newObject.getmSelectedPriceOrigonal() : "");
        object.setLifeTime(newObject.isLifeTime());
        object.setFree(newObject.isFree());
        object.setEffectivePrise(newObject.getEffectivePrise() != null ? newObject.getEffectivePrise() : "");
        object.setmJsonStringOfAppliedPromo(newObject.getmJsonStringOfAppliedPromo() != null ? newObject.getmJsonStringOfAppliedPromo() : "");
        return object;
    }

    /**
     * Creates a new row keyed by the source's mCoureseId and records source-to-managed in the
     * cache before filling the fields. Each null string in the source is stored as "", and both
     * booleans are copied as they are.
     */
    public static MDSCartModal copy(Realm realm, MDSCartModal newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        MDSCartModal realmObject = realm.createObject(MDSCartModal.class, newObject.getmCoureseId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setmCoureseId(newObject.getmCoureseId() != null ? newObject.getmCoureseId() : "");
        realmObject.setmDashObjectModalString(newObject.getmDashObjectModalString() != null ? newObject.getmDashObjectModalString() : "");
        realmObject.setmSelectedPriceFinal(newObject.getmSelectedPriceFinal() != null ? newObject.getmSelectedPriceFinal() : "");
        realmObject.setmSelectedPriceOrigonal(newObject.getmSelectedPriceOrigonal() != null ? newObject.getmSelectedPriceOrigonal() : "");
        realmObject.setLifeTime(newObject.isLifeTime());
        realmObject.setFree(newObject.isFree());
        realmObject.setEffectivePrise(newObject.getEffectivePrise() != null ? newObject.getEffectivePrise() : "");
        realmObject.setmJsonStringOfAppliedPromo(newObject.getmJsonStringOfAppliedPromo() != null ? newObject.getmJsonStringOfAppliedPromo() : "");
        return realmObject;
    }

    public static MDSCartModal copyOrUpdate(Realm realm, MDSCartModal object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a realm at the same path is returned as-is, so no second
        // row is created.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MDSCartModal realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is found by primary key. A null key throws before any
        // lookup. findFirstString returns -1 when nothing matches, and that turns the call into a
        // plain copy.
        if (canUpdate) {
            Table table = realm.getTable(MDSCartModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getmCoureseId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getmCoureseId());
            if (rowIndex != -1) {
                // Wraps the found row in a fresh proxy bound straight to that row index, and
                // caches it so later lookups of the same source reuse it.
                realmObject = new MDSCartModalRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // Example: update=true and key "c1" found at row 4, so update overwrites row 4's fields.
        // If "c1" is not found, copy inserts a new row with key "c1".
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds or updates a managed object from a JSONObject. Only keys present in the JSON change a
     * string field, and a JSON null stores "". Example: {"mCoureseId":"c1","isFree":true} with
     * update and an existing row "c1" changes only isFree on that row.
     */
    public static MDSCartModal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MDSCartModal obj = null;
        if (update) {
            Table table = realm.getTable(MDSCartModal.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // org.json's isNull is true for both a null and an absent key, so a missing or null id
            // skips the lookup and leads to a new row.
            if (!json.isNull("mCoureseId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mCoureseId"));
            }
            if (rowIndex != -1) {
                obj = new MDSCartModalRealmProxy();
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // Reached when update is false or no matching row exists. The row is created without a
            // key argument, and the key is then set from the JSON below.
            obj = realm.createObject(MDSCartModal.class);
        }
        // A present but null id is stored as "" rather than left unset.
        if (json.has("mCoureseId")) {
            if (json.isNull("mCoureseId")) {
                obj.setmCoureseId("");
            } else {
                obj.setmCoureseId(json.getString("mCoureseId"));
            }
        }
        if (json.has("mDashObjectModalString")) {
            if (json.isNull("mDashObjectModalString")) {
                obj.setmDashObjectModalString("");
            } else {
                obj.setmDashObjectModalString(json.getString("mDashObjectModalString"));
            }
        }
        if (json.has("mSelectedPriceFinal")) {
            if (json.isNull("mSelectedPriceFinal")) {
                obj.setmSelectedPriceFinal("");
            } else {
                obj.setmSelectedPriceFinal(json.getString("mSelectedPriceFinal"));
            }
        }
        if (json.has("mSelectedPriceOrigonal")) {
            if (json.isNull("mSelectedPriceOrigonal")) {
                obj.setmSelectedPriceOrigonal("");
            } else {
                obj.setmSelectedPriceOrigonal(json.getString("mSelectedPriceOrigonal"));
            }
        }
        // Missing or null booleans leave the field unchanged
        if (!json.isNull("isLifeTime")) {
            obj.setLifeTime(json.getBoolean("isLifeTime"));
        }
        if (!json.isNull("isFree")) {
            obj.setFree(json.getBoolean("isFree"));
        }
        if (json.has("effectivePrise")) {
            if (json.isNull("effectivePrise")) {
                obj.setEffectivePrise("");
            } else {
                obj.setEffectivePrise(json.getString("effectivePrise"));
            }
        }
        if (json.has("mJsonStringOfAppliedPromo")) {
            if (json.isNull("mJsonStringOfAppliedPromo")) {
                obj.setmJsonStringOfAppliedPromo("");
            } else {
                obj.setmJsonStringOfAppliedPromo(json.getString("mJsonStringOfAppliedPromo"));
            }
        }
        return obj;
    }

    /**
     * Always inserts a new row, because there is no update lookup on this path. Name/value pairs
     * are read in whatever order they appear until the object ends.
     */
    public static MDSCartModal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MDSCartModal obj = realm.createObject(MDSCartModal.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mCoureseId")) {
                // skipValue consumes the null token. Without it the reader would still sit on the
                // value, and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmCoureseId("");
                } else {
                    obj.setmCoureseId(reader.nextString());
                }
            } else if (name.equals("mDashObjectModalString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmDashObjectModalString("");
                } else {
                    obj.setmDashObjectModalString(reader.nextString());
                }
            } else if (name.equals("mSelectedPriceFinal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmSelectedPriceFinal("");
                } else {
                    obj.setmSelectedPriceFinal(reader.nextString());
                }
            } else if (name.equals("mSelectedPriceOrigonal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmSelectedPriceOrigonal("");
                } else {
                    obj.setmSelectedPriceOrigonal(reader.nextString());
                }
            } else if (name.equals("isLifeTime") && reader.peek() != JsonToken.NULL) {
                obj.setLifeTime(reader.nextBoolean());
            } else if (name.equals("isFree") && reader.peek() != JsonToken.NULL) {
                obj.setFree(reader.nextBoolean());
            } else if (name.equals("effectivePrise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEffectivePrise("");
                } else {
                    obj.setEffectivePrise(reader.nextString());
                }
            } else if (name.equals("mJsonStringOfAppliedPromo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmJsonStringOfAppliedPromo("");
                } else {
                    obj.setmJsonStringOfAppliedPromo(reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, including any nested object or
                // array, so the loop stays aligned on name/value pairs.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Creates the table with eight columns in FIELD_NAMES order, then indexes mCoureseId and makes
     * it the primary key. An existing table is returned unchanged, without checks; validateTable
     * does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MDSCartModal")) {
            Table table = transaction.getTable("class_MDSCartModal");
            table.addColumn(ColumnType.STRING, "mCoureseId");
            table.addColumn(ColumnType.STRING, "mDashObjectModalString");
            table.addColumn(ColumnType.STRING, "mSelectedPriceFinal");
            table.addColumn(ColumnType.STRING, "mSelectedPriceOrigonal");
            table.addColumn(ColumnType.BOOLEAN, "isLifeTime");
            table.addColumn(ColumnType.BOOLEAN, "isFree");
            table.addColumn(ColumnType.STRING, "effectivePrise");
            table.addColumn(ColumnType.STRING, "mJsonStringOfAppliedPromo");
            // validateTable later demands both this search index and the primary key on
            // mCoureseId, so dropping either step would make the next validation fail.
            table.addSearchIndex(table.getColumnIndex("mCoureseId"));
            table.setPrimaryKey("mCoureseId");
            return table;
        }
        return transaction.getTable("class_MDSCartModal");
    }

    /**
     * Throws RealmMigrationNeededException on the first mismatch it finds: a missing table, a
     * column count other than 8, a missing field name, a wrong column type, or a missing primary
     * key or index on mCoureseId.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MDSCartModal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MDSCartModal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MDSCartModal");
        // The count must be exactly 8, so an extra column fails just as a missing one does.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Name-to-type map over columns 0 to 7; these positions exist because the count was just
        // confirmed to be 8.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Rebuilt on each call and filled before the type checks below, so a later type failure
        // still leaves it populated.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MDSCartModal");
            }
            columnIndices.put(fieldName, index);
        }
        // These statics are also set before the type checks, so a table that fails a type check
        // has already updated them.
        INDEX_MCOURESEID = table.getColumnIndex("mCoureseId");
        INDEX_MDASHOBJECTMODALSTRING = table.getColumnIndex("mDashObjectModalString");
        INDEX_MSELECTEDPRICEFINAL = table.getColumnIndex("mSelectedPriceFinal");
        INDEX_MSELECTEDPRICEORIGONAL = table.getColumnIndex("mSelectedPriceOrigonal");
        INDEX_ISLIFETIME = table.getColumnIndex("isLifeTime");
        INDEX_ISFREE = table.getColumnIndex("isFree");
        INDEX_EFFECTIVEPRISE = table.getColumnIndex("effectivePrise");
        INDEX_MJSONSTRINGOFAPPLIEDPROMO = table.getColumnIndex("mJsonStringOfAppliedPromo");

        if (!columnTypes.containsKey("mCoureseId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mCoureseId'");
        }
        if (columnTypes.get("mCoureseId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mCoureseId'");
        }
        // The table's primary key must be exactly the mCoureseId column, not merely some string
        // column.
        if (table.getPrimaryKey() != table.getColumnIndex("mCoureseId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'mCoureseId'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mCoureseId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'mCoureseId'");
        }
        if (!columnTypes.containsKey("mDashObjectModalString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mDashObjectModalString'");
        }
        if (columnTypes.get("mDashObjectModalString") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mDashObjectModalString'");
        }
        if (!columnTypes.containsKey("mSelectedPriceFinal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mSelectedPriceFinal'");
        }
        if (columnTypes.get("mSelectedPriceFinal") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mSelectedPriceFinal'");
        }
        if (!columnTypes.containsKey("mSelectedPriceOrigonal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mSelectedPriceOrigonal'");
        }
        if (columnTypes.get("mSelectedPriceOrigonal") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mSelectedPriceOrigonal'");
        }
        if (!columnTypes.containsKey("isLifeTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isLifeTime'");
        }
        if (columnTypes.get("isLifeTime") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isLifeTime'");
        }
        if (!columnTypes.containsKey("isFree")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFree'");
        }
        if (columnTypes.get("isFree") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFree'");
        }
        if (!columnTypes.containsKey("effectivePrise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'effectivePrise'");
        }
        if (columnTypes.get("effectivePrise") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'effectivePrise'");
        }
        if (!columnTypes.containsKey("mJsonStringOfAppliedPromo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mJsonStringOfAppliedPromo'");
        }
        if (columnTypes.get("mJsonStringOfAppliedPromo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mJsonStringOfAppliedPromo'");
        }
    }

    /**
     * The returned list is unmodifiable, so callers cannot change the order validateTable relies
     * on.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Stays null until validateTable has run at least once.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Each accessor calls checkIfValid first, then reads or writes the row at the cached column
     * position. The other accessors below follow the same pattern.
     */
    @Override
    public String getmCoureseId() {
        realm.checkIfValid();
        return row.getString(INDEX_MCOURESEID);
    }

    @Override
    public void setmCoureseId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MCOURESEID, value);
    }

    @Override
    public String getmDashObjectModalString() {
        realm.checkIfValid();
        return row.getString(INDEX_MDASHOBJECTMODALSTRING);
    }

    @Override
    public void setmDashObjectModalString(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MDASHOBJECTMODALSTRING, value);
    }

    @Override
    public String getmSelectedPriceFinal() {
        realm.checkIfValid();
        return row.getString(INDEX_MSELECTEDPRICEFINAL);
    }

    @Override
    public void setmSelectedPriceFinal(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MSELECTEDPRICEFINAL, value);
    }

    @Override
    public String getmSelectedPriceOrigonal() {
        realm.checkIfValid();
        return row.getString(INDEX_MSELECTEDPRICEORIGONAL);
    }

    @Override
    public void setmSelectedPriceOrigonal(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MSELECTEDPRICEORIGONAL, value);
    }

    /**
     * The boolean columns use getBoolean and setBoolean on the same row, at positions cached by
     * validateTable.
     */
    @Override
    public boolean isLifeTime() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISLIFETIME);
    }

    @Override
    public void setLifeTime(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISLIFETIME, value);
    }

    @Override
    public boolean isFree() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISFREE);
    }

    @Override
    public void setFree(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISFREE, value);
    }

    @Override
    public String getEffectivePrise() {
        realm.checkIfValid();
        return row.getString(INDEX_EFFECTIVEPRISE);
    }

    @Override
    public void setEffectivePrise(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EFFECTIVEPRISE, value);
    }

    @Override
    public String getmJsonStringOfAppliedPromo() {
        realm.checkIfValid();
        return row.getString(INDEX_MJSONSTRINGOFAPPLIEDPROMO);
    }

    @Override
    public void setmJsonStringOfAppliedPromo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MJSONSTRINGOFAPPLIEDPROMO, value);
    }

    /**
     * An invalid proxy returns "Invalid object" without calling the getters, since each getter
     * runs checkIfValid. Otherwise it produces, for example, MDSCartModal =
     * [{mCoureseId:c1},{mDashObjectModalString:...},...,{mJsonStringOfAppliedPromo:...}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MDSCartModal = [");
        stringBuilder.append("{mCoureseId:");
        stringBuilder.append(getmCoureseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDashObjectModalString:");
        stringBuilder.append(getmDashObjectModalString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSelectedPriceFinal:");
        stringBuilder.append(getmSelectedPriceFinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSelectedPriceOrigonal:");
        stringBuilder.append(getmSelectedPriceOrigonal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLifeTime:");
        stringBuilder.append(isLifeTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFree:");
        stringBuilder.append(isFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{effectivePrise:");
        stringBuilder.append(getEffectivePrise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mJsonStringOfAppliedPromo:");
        stringBuilder.append(getmJsonStringOfAppliedPromo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index with seed 17 and multiplier 31. Field values
     * play no part, so the hash does not change when fields are edited. The long index is folded
     * to an int by xor with its upper half; row index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Uses the same three parts as hashCode: realm path, table name and row index. Two separately
     * created proxies for one row, such as the one built in copyOrUpdate, therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain MDSCartModal never equals a proxy, even when it holds
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        MDSCartModalRealmProxy aMDSCartModal = (MDSCartModalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMDSCartModal.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMDSCartModal.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMDSCartModal.row.getIndex()) return false;

        return true;
    }

}
