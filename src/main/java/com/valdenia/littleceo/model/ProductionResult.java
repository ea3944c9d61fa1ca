/*
 * Holds one answer page of works, with read-only status and data. Each DataEntity describes one
 * work and can travel in a Parcel. Only voteCount and voteStatus have setters, so those two can
 * change on an entry while the other fields stay as they were read.
 */
package com.valdenia.littleceo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of works: status "ok" or "error", and the works themselves.
 */
public class ProductionResult {
	private String status;
	private List<DataEntity> data;

	public String getStatus() {
		return status;
	}

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One work. tags is a JSON list of strings. voteStatus 0 means the user may still vote for it.
	 */
	public static class DataEntity implements Parcelable {
		public static final Parcelable.Creator CREATOR = new DataEntityCreator();
		private int id;
		private String title;
		private String imageUrl;
		private String thumbUrl;
		private String videoUrl;
		private String tags;
		private int voteCount;
		private int voteStatus;

		/**
		 * Reads the fields in exactly the order writeToParcel writes them: one int, five strings,
		 * then two ints. Adding or moving a field in one method but not the other shifts every
		 * later value.
		 */
		public DataEntity(Parcel source) {
			id = source.readInt();
			title = source.readString();
			imageUrl = source.readString();
			thumbUrl = source.readString();
			videoUrl = source.readString();
			tags = source.readString();
			voteCount = source.readInt();
			voteStatus = source.readInt();
		}

		@Override
		public int describeContents() {
			// No field holds a file descriptor, so no content flags are set.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(id);
			dest.writeString(title);
			dest.writeString(imageUrl);
			dest.writeString(thumbUrl);
			dest.writeString(videoUrl);
			dest.writeString(tags);
			dest.writeInt(voteCount);
			dest.writeInt(voteStatus);
		}

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getThumbUrl() {
			return thumbUrl;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public String getTags() {
			return tags;
		}

		public int getVoteCount() {
			return voteCount;
		}

		public void setVoteCount(int voteCount) {
			this.voteCount = voteCount;
		}

		public int getVoteStatus() {
			return voteStatus;
		}

		public void setVoteStatus(int voteStatus) {
			this.voteStatus = voteStatus;
		}
	}
}
