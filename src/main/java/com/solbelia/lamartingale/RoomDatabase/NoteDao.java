/*
 * Declares the read, insert, delete and update operations on stored NoteTable rows.
 */
package com.solbelia.lamartingale.RoomDatabase;

import java.util.List;

public interface NoteDao {

    List<NoteTable> getAllWords();

    List<NoteTable> getWord(int userIds);

    void insertWord(NoteTable note);

    void deleteWord(NoteTable note);

    void updateWord(NoteTable note);
}
