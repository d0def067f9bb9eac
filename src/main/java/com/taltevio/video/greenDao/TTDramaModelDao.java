/*
 * Maps TTDramaModel objects to rows of the TTDRAMA_MODEL SQLite table for greenDAO. Each column
 * has the same position in Properties, in the CREATE TABLE statement, in the bind indexes
 * (position plus one) and in the cursor offsets read back, so all four must change together.
 * bindValues writes an entity into a statement, readKey and readEntity turn a cursor row back into
 * an entity, and updateKeyAfterInsert stores the new row id on the entity.
 */
package com.taltevio.video.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TTDramaModelDao extends AbstractDao<TTDramaModel, Long> {

    public static final String TABLENAME = "TTDRAMA_MODEL";

    /**
     * Properties of entity TTDramaModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks Id as the primary key, which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property DramaId = new Property(2, Long.class, "dramaId", false, "DRAMA_ID");
        /**
         * A primitive int with no null handling, so the column is NOT NULL and reading it never
         * yields null.
         */
        public final static Property InitUnlockIndex = new Property(3, int.class, "initUnlockIndex", false, "INIT_UNLOCK_INDEX");
    }


    public TTDramaModelDao(DaoConfig config) {
        super(config);
    }
    
    public TTDramaModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so
        // running them again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index built below makes a plain insert of a second row with the same non-null
        // dramaId fail, whereas insertOrReplace removes the earlier row and stores the new one.
        db.execSQL("CREATE TABLE " + constraint + "\"TTDRAMA_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DRAMA_ID\" INTEGER," + // 2: dramaId
                "\"INIT_UNLOCK_INDEX\" INTEGER NOT NULL );"); // 3: initUnlockIndex
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TTDRAMA_MODEL_DRAMA_ID ON \"TTDRAMA_MODEL\"" +
                " (\"DRAMA_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TTDRAMA_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TTDramaModel entity) {
        // Clearing first matters because a statement is reused across entities, and without it a
        // null field skipped below would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets AUTOINCREMENT assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Long dramaId = entity.getDramaId();
        if (dramaId != null) {
            stmt.bindLong(3, dramaId);
        }
        // Bound with no null check because getInitUnlockIndex returns a primitive.
        stmt.bindLong(4, entity.getInitUnlockIndex());
    }

    /**
     * Same binding as the method above, for the Android SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TTDramaModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Long dramaId = entity.getDramaId();
        if (dramaId != null) {
            stmt.bindLong(3, dramaId);
        }
        stmt.bindLong(4, entity.getInitUnlockIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 holds _id, and offset lets the entity's columns start partway into a wider
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TTDramaModel readEntity(Cursor cursor, int offset) {
        TTDramaModel entity = new TTDramaModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dramaId
            cursor.getInt(offset + 3) // initUnlockIndex
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place, reading the columns in the same order as the constructor
     * form above.
     */
    @Override
    public void readEntity(Cursor cursor, TTDramaModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDramaId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInitUnlockIndex(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TTDramaModel entity, long rowId) {
        // Writes the SQLite row id back so that the entity carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TTDramaModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TTDramaModel entity) {
        // Treats any non-null id as meaning the entity already has a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls such as updateInTx for this entity type.
        return true;
    }
    
}
