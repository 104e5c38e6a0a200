/*
 * Describes what the player opens as a Parcelable tree, so it can travel in an Intent or Bundle.
 * Each concrete class writes its constructor values in a fixed order, with booleans as 1 or 0, and
 * its CREATOR reads them back in that same order. Adding, removing or reordering a field therefore
 * means changing both sides together. Derived values such as the ids and the fixed subtitle or
 * duration are not written; the constructor rebuilds them.
 */
package ir.belvivia.clive.data.local

import android.os.Parcel
import android.os.Parcelable

/**
 * What the player screen opens: either only the id of a live session ([IdInfo]), whose details are
 * fetched first, or everything the player needs ([CompleteInfo]): a TV channel, a live session or
 * an on-demand video. [CompleteInfo.url] is the API path that answers the media URL.
 */
sealed class PlayingFileModel : Parcelable {

    /**
     * None of the classes writes a file descriptor, so one shared 0 serves every subclass.
     */
    override fun describeContents(): Int = 0

    sealed class IdInfo : PlayingFileModel() {

        data class LiveSession(val sessionId: String, val hasTimeShift: Boolean = false) : IdInfo() {
            /**
             * Writes sessionId and then the time-shift flag as an int. createFromParcel below
             * reads them in that order and turns any non-zero int back into true.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(sessionId)
                dest.writeInt(if (hasTimeShift) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LiveSession> {
                    override fun createFromParcel(source: Parcel) =
                        LiveSession(source.readString()!!, source.readInt() != 0)

                    override fun newArray(size: Int) = arrayOfNulls<LiveSession>(size)
                }
            }
        }
    }

    sealed class CompleteInfo : PlayingFileModel() {
        /**
         * Each leaf either takes these six values in its constructor or derives them from its own
         * fields, and only constructor values are parceled.
         */
        abstract val url: String
        abstract val title: String
        abstract val subtitle: String
        abstract val teacherName: String
        abstract val duration: String
        abstract val hasTimeShift: Boolean

        /**
         * These are plain aliases: they read url and title on each call and hold no state of their
         * own.
         */
        val requestUrl: String get() = url
        val displayTitle: String get() = title

        /** Only on-demand files offer the speed setting besides the quality. */
        fun isOnDemand(): Boolean = this is Video.OnDemand

        data class Tv(
            override val url: String,
            override val title: String,
            override val subtitle: String,
            override val hasTimeShift: Boolean,
            @JvmField val channelId: String
        ) : CompleteInfo() {
            /**
             * A TV channel has no teacher or length, so both read as empty strings and are left
             * out of the parcel.
             */
            override val teacherName: String get() = ""
            override val duration: String get() = ""

            /**
             * Five values go out in this order; the creator below reads three strings, then the
             * flag, then channelId.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
                dest.writeString(title)
                dest.writeString(subtitle)
                dest.writeInt(if (hasTimeShift) 1 else 0)
                dest.writeString(channelId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Tv> {
                    override fun createFromParcel(source: Parcel) = Tv(
                        source.readString()!!, source.readString()!!, source.readString()!!,
                        source.readInt() != 0, source.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Tv>(size)
                }
            }
        }

        sealed class Video : CompleteInfo() {

            data class Live(
                override val url: String,
                override val title: String,
                @JvmField val courseId: String,
                @JvmField val sessionId: String,
                val courseTitle: String,
                override val teacherName: String,
                override val duration: String,
                val coverUrl: String?,
                override val hasTimeShift: Boolean
            ) : Video() {
                /** The session id: what the hub's question methods take. */
                @JvmField val id: String = sessionId
                /** The course id: what buying the class needs. */
                @JvmField val classId: String = courseId
                /**
                 * The course title doubles as the subtitle and is parceled once, as courseTitle.
                 */
                override val subtitle: String get() = courseTitle

                /**
                 * Nine values go out here. coverUrl is the only one that may be null, which is why
                 * the creator reads it without !!. id and classId are not written, because the
                 * constructor sets them again from sessionId and courseId.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(url)
                    dest.writeString(title)
                    dest.writeString(courseId)
                    dest.writeString(sessionId)
                    dest.writeString(courseTitle)
                    dest.writeString(teacherName)
                    dest.writeString(duration)
                    dest.writeString(coverUrl)
                    dest.writeInt(if (hasTimeShift) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Live> {
                        override fun createFromParcel(source: Parcel) = Live(
                            source.readString()!!, source.readString()!!, source.readString()!!,
                            source.readString()!!, source.readString()!!, source.readString()!!,
                            source.readString()!!, source.readString(), source.readInt() != 0
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Live>(size)
                    }
                }
            }

            /**
             * [shortId] is the video file's id; the course detail passes the course id as [fileId]
             * and the course title as [courseId].
             */
            data class OnDemand(
                val isEncrypted: Boolean,
                override val url: String,
                override val title: String,
                val shortId: String,
                val fileId: String,
                @JvmField val sessionId: String,
                val courseId: String,
                override val teacherName: String,
                val imageUrl: String,
                val coverUrl: String?
            ) : Video() {
                /** The file id: what the hub's streaming group and play reports take. */
                @JvmField val id: String = shortId
                /**
                 * The subtitle of an on-demand file is whatever was passed as courseId. Duration
                 * is always empty and time shift is always on, so none of these three is parceled.
                 */
                override val subtitle: String get() = courseId
                override val duration: String get() = ""
                override val hasTimeShift: Boolean get() = true

                /**
                 * The encrypted flag goes first and is read first. Ten values are written in all,
                 * and coverUrl is the only nullable one; id is rebuilt from shortId rather than
                 * written.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(if (isEncrypted) 1 else 0)
                    dest.writeString(url)
                    dest.writeString(title)
                    dest.writeString(shortId)
                    dest.writeString(fileId)
                    dest.writeString(sessionId)
                    dest.writeString(courseId)
                    dest.writeString(teacherName)
                    dest.writeString(imageUrl)
                    dest.writeString(coverUrl)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<OnDemand> {
                        // Reads the flag as an int and then nine strings in writeToParcel's order;
                        // a mismatch would shift every later field.
                        override fun createFromParcel(source: Parcel) = OnDemand(
                            source.readInt() != 0, source.readString()!!, source.readString()!!,
                            source.readString()!!, source.readString()!!, source.readString()!!,
                            source.readString()!!, source.readString()!!, source.readString()!!,
                            source.readString()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<OnDemand>(size)
                    }
                }
            }
        }
    }
}
