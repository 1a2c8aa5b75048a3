/*
 * Immutable grid cell keyed by row and column that can be written to a Parcel. Equality is by
 * value, so list lookups such as contains and indexOf work on fresh instances. getIndex flattens a
 * cell to one number and also serves as the hash.
 */
package com.ixdator.locker.secret_conversation.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dot of the 3x3 grid; a copy read back from a Parcel equals the original.
 */
public final class Cell implements Parcelable {
    public static final Parcelable.Creator<Cell> CREATOR = new Parcelable.Creator<Cell>() {
        public Cell createFromParcel(Parcel in) {
            // Reads row and then column, the same order writeToParcel writes them; swapping either
            // side would transpose the cell.
            return new Cell(in.readInt(), in.readInt());
        }

        public Cell[] newArray(int size) {
            return new Cell[size];
        }
    };

    final int row;
    final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getIndex() {
        // Row-major order: row 1, column 2 gives 1*3+2 = 5. Rows and columns are not
        // range-checked, so indices are distinct only for cells inside the grid.
        return row * 3 + column;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Cell && ((Cell) other).row == row && ((Cell) other).column == column;
    }

    @Override
    public int hashCode() {
        // Equal cells have the same row and column and therefore the same index, which keeps
        // hashCode consistent with equals.
        return getIndex();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(row);
        out.writeInt(column);
    }
}
