/*
 * One recognized word or line from the OCR reply, mapped by Gson with its text, box, corner
 * polygons and per-character entries. It is also Parcelable, but the parcel carries only the text
 * and the selection flag. After createFromParcel, every list and the location box are null.
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordsResult implements Parcelable {

    @SerializedName("select")
    public boolean isSelect;
    @SerializedName("min_finegrained_vertexes_location")
    public List<VertexesLocation> minFinegrainedVertexesLocation;
    @SerializedName("finegrained_vertexes_location")
    public List<VertexesLocation> finegrainedVertexesLocation;
    @SerializedName("chars")
    public List<CharsResult> chars;
    @SerializedName("vertexes_location")
    public List<VertexesLocation> vertexesLocation;
    @SerializedName("words")
    public String words;
    @SerializedName("location")
    public WordLocation location;

    /**
     * Reads in the same order that writeToParcel writes: the text first, then one byte for the
     * flag. Changing the order on only one side would mix up the two values.
     */
    protected WordsResult(Parcel in) {
        words = in.readString();
        // Any nonzero byte counts as selected, which matches the 1 or 0 written below.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<WordsResult> CREATOR = new Creator<WordsResult>() {
        @Override
        public WordsResult createFromParcel(Parcel in) {
            return new WordsResult(in);
        }

        @Override
        public WordsResult[] newArray(int size) {
            return new WordsResult[size];
        }
    };

    @Override
    public String toString() {
        return "WordsResult{" +
                "minFinegrainedVertexesLocation=" + minFinegrainedVertexesLocation +
                ", finegrainedVertexesLocation=" + finegrainedVertexesLocation +
                ", chars=" + chars +
                ", vertexesLocation=" + vertexesLocation +
                ", words='" + words + '\'' +
                ", location=" + location +
                '}';
    }

    /**
     * Returning zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(words);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
