package com.solbelia.lamartingale.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved note per PDF: id is the PDF id, noteid the server's note id.
 */
@Entity(tableName = "note")
public class NoteTable {

    @PrimaryKey
    private int id;

    private int noteid;

    private String description;

    public NoteTable(int id, int noteid, String description) {
        this.id = id;
        this.noteid = noteid;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getNoteid() {
        return noteid;
    }

    public String getDescription() {
        return description;
    }
}
