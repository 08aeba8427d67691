/*
 * Models one node of a loader type tree whose children are nested nodes of the same type, and
 * makes it serializable and Parcelable. writeToParcel flattens the tree depth-first, putting each
 * child's full record inline after the child count. createFromParcel rebuilds the tree by calling
 * CREATOR recursively in that same order. toLoaderType turns a node into the flat LoaderType.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LoaderTypeTree(
    val key: Long,
    val title: String,
    val name: String,
    val shortName: String,
    val children: List<LoaderTypeTree>,
    val isNew: Boolean,
    val iconUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(key)
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(shortName)
        // The count tells the reader how many child records to read before isNew.
        dest.writeInt(children.size) // Write the size of the list
        for (child in children) {
            child.writeToParcel(dest, flags) // Write each child
        }
        // The boolean is stored as an int; the reader treats any non-zero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(iconUrl)
    }

    companion object {
        /**
         * Key -1 with no children; toLoaderType would turn this into the key string "-1".
         */
        val DEFAULT = LoaderTypeTree(
            -1,
            "",
            "",
            "",
            listOf<LoaderTypeTree>(),
            false,
            ""
        )
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderTypeTree> =
            object : Parcelable.Creator<LoaderTypeTree> {
                override fun createFromParcel(source: Parcel): LoaderTypeTree {
                    return LoaderTypeTree(
                        key = source.readLong(),
                        title = source.readString()!!,
                        name = source.readString()!!,
                        shortName = source.readString()!!,
                        children = ArrayList<LoaderTypeTree>().apply {
                            val size = source.readInt() // Read the size of the list
                            repeat(size) {
                                add(CREATOR.createFromParcel(source)) // Read each child
                            }
                        },
                        isNew = source.readInt() != 0,
                        iconUrl = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LoaderTypeTree?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun toLoaderType(): LoaderType {
        // Drops the title, children, isNew and iconUrl, and leaves parentId empty; a key of 42
        // becomes "42".
        return LoaderType(
            key = key.toString(),
            name = name,
            parentId = "",
            shortName = shortName
        )
    }
}
