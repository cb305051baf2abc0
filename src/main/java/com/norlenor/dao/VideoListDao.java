/*
 * Maps VideoList objects to rows of the VIDEO_LIST table for greenDAO's AbstractDao. It creates
 * and drops the table, binds an entity's seven fields into a statement, and rebuilds keys and
 * entities from a cursor. The Properties ordinals 0 to 6 fix the column order everywhere, so
 * column N is bind index N+1 and cursor position offset+N. KEY_ID is the auto-assigned primary
 * key; ID is an ordinary nullable TEXT column with no uniqueness rule here.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_LIST".
*/
public class VideoListDao extends AbstractDao<VideoList, Long> {

    public static final String TABLENAME = "VIDEO_LIST";

    /**
     * Properties of entity VideoList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "KEY_ID");
        /**
         * Not the key, which is ordinal 0; this string column may repeat or be null.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(3, String.class, "coverUrl", false, "COVER_URL");
        public final static Property MediaUrl = new Property(4, String.class, "mediaUrl", false, "MEDIA_URL");
        public final static Property ProxyUrl = new Property(5, String.class, "proxyUrl", false, "PROXY_URL");
        /**
         * A primitive int, matched by a NOT NULL column in createTable.
         */
        public final static Property Seconds = new Property(6, int.class, "seconds", false, "SECONDS");
    }


    public VideoListDao(DaoConfig config) {
        super(config);
    }
    
    public VideoListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, an existing table is left alone. SECONDS is NOT NULL because the
        // entity field cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_LIST\" (" +
                "\"KEY_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"COVER_URL\" TEXT," + // 3: coverUrl
                "\"MEDIA_URL\" TEXT," + // 4: mediaUrl
                "\"PROXY_URL\" TEXT," + // 5: proxyUrl
                "\"SECONDS\" INTEGER NOT NULL );"); // 6: seconds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoList entity) {
        // Cleared first because the statement is reused, so null fields skipped below end up NULL
        // rather than carrying the previous row's values.
        stmt.clearBindings();
 
        // A null keyId leaves index 1 NULL, and SQLite assigns a new row id on insert.
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        String mediaUrl = entity.getMediaUrl();
        if (mediaUrl != null) {
            stmt.bindString(5, mediaUrl);
        }
 
        String proxyUrl = entity.getProxyUrl();
        if (proxyUrl != null) {
            stmt.bindString(6, proxyUrl);
        }
        // Always bound, since an int has no null case.
        stmt.bindLong(7, entity.getSeconds());
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, with the same indexes, for Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoList entity) {
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        String mediaUrl = entity.getMediaUrl();
        if (mediaUrl != null) {
            stmt.bindString(5, mediaUrl);
        }
 
        String proxyUrl = entity.getProxyUrl();
        if (proxyUrl != null) {
            stmt.bindString(6, proxyUrl);
        }
        stmt.bindLong(7, entity.getSeconds());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoList readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; with offset 3, for example, seconds is
        // read from cursor column 9.
        VideoList entity = new VideoList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mediaUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // proxyUrl
            cursor.getInt(offset + 6) // seconds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoList entity, int offset) {
        // Refreshes an existing object in place, using the same mapping as the constructor form.
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMediaUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProxyUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check, because the column is NOT NULL.
        entity.setSeconds(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoList entity, long rowId) {
        // The new row id is the KEY_ID value, so the entity learns its key right after insert.
        entity.setKeyId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoList entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoList entity) {
        // Needs a non-null entity; returns true once a key has been set.
        return entity.getKeyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
