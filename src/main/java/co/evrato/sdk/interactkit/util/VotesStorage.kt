package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.utils.FileTools
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.elements.internal.Answer
import java.io.File
import java.util.ArrayList

/**
 * Helper class for saving user voting actions.
 */
internal object VotesStorage {

    /**
     * All polls share this one file, and their votes are keyed by poll ID.
     */
    private val fileStoragePath: String
        get() = "${InteractKit.default?.cacheDirPath}${File.separator}lvis_storage.ser"

    /**
     * Returns the answer saved by current user for a specific poll
     *
     * @param pollId ID of the poll
     * @return saved answer or null
     */
    fun readVote(pollId: String): Answer? {
        val map = FileTools.read<String, Any>(fileStoragePath)
        // The stored value is the raw answers list, rewrapped here. An unknown poll ID gives null.
        return map[pollId]?.let { Answer(it as ArrayList<Int?>) }
    }

    /**
     * Saves the answer of current user for a specific poll
     *
     * @param pollId ID of the poll
     * @param pollVote sent votes of a user
     */
    fun saveVote(pollId: String, pollVote: Answer)  {
        // The whole map is read and rewritten on every save. A second save for the same poll
        // replaces the earlier answer.
        val map = FileTools.read<String, Any>(fileStoragePath)
        map[pollId] = pollVote.answers
        FileTools.write(fileStoragePath, map)
    }
}
