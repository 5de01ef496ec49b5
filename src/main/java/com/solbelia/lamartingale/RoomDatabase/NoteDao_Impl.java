/*
 * Implements NoteDao with hand-bound SQLite statements on the note table of the supplied
 * RoomDatabase. The constructor prepares an insert, a delete and an update adapter, each pairing
 * its SQL with a bind step. Each write method runs its adapter inside its own transaction. Both
 * read methods run a query, map each cursor row to a new NoteTable, and close the cursor and
 * release the pooled statement afterwards.
 */
package com.solbelia.lamartingale.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  // Its statement uses INSERT OR REPLACE, so inserting a note whose id already exists replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<NoteTable> __insertionAdapterOfNoteTable;

  private final EntityDeletionOrUpdateAdapter<NoteTable> __deletionAdapterOfNoteTable;

  private final EntityDeletionOrUpdateAdapter<NoteTable> __updateAdapterOfNoteTable;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteTable = new EntityInsertionAdapter<NoteTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `note` (`id`,`noteid`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNoteid());
        // A null description is written as SQL NULL rather than passed to bindString.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfNoteTable = new EntityDeletionOrUpdateAdapter<NoteTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by id alone, so the noteid and description of the passed note play no
        // part.
        return "DELETE FROM `note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNoteTable = new EntityDeletionOrUpdateAdapter<NoteTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `note` SET `id` = ?,`noteid` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNoteid());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The id is bound again for the WHERE clause, so the row is matched by the id the note
        // carries, and a note whose id has no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertWord(NoteTable note) {
    // Room throws if this blocking call runs while a coroutine transaction is suspended. The
    // insert then runs in a transaction, and endTransaction in finally rolls it back unless
    // setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTable.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWord(NoteTable note) {
    // This uses the same transaction pattern: an exception from handle skips
    // setTransactionSuccessful, so the delete is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNoteTable.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWord(NoteTable note) {
    // This is wrapped the same way, and UPDATE OR ABORT makes a constraint conflict abort the
    // statement and raise an error.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNoteTable.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NoteTable> getAllWords() {
    final String _sql = "SELECT * FROM note";
    // This acquires a pooled query with zero bind arguments, and it must be released in finally so
    // the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteid = CursorUtil.getColumnIndexOrThrow(_cursor, "noteid");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<NoteTable> _result = new ArrayList<NoteTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNoteid;
        _tmpNoteid = _cursor.getInt(_cursorIndexOfNoteid);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new NoteTable(_tmpId,_tmpNoteid,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteTable> getWord(int userIds) {
    // IN with a single placeholder matches the same rows as id = ?, so getWord(5) returns every
    // row whose id is 5, or an empty list.
    final String _sql = "SELECT * FROM note WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userIds);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteid = CursorUtil.getColumnIndexOrThrow(_cursor, "noteid");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<NoteTable> _result = new ArrayList<NoteTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNoteid;
        _tmpNoteid = _cursor.getInt(_cursorIndexOfNoteid);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new NoteTable(_tmpId,_tmpNoteid,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
