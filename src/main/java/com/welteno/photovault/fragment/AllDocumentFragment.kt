/*
 * Inflates the document screen's layout through view binding and hands its root back as the
 * fragment's view. The class is open, so it can be subclassed, and it keeps list state, a
 * selection list and a default Firestore handle as fields.
 */
package com.welteno.photovault.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welteno.photovault.adapter.DocumentListdapter
import com.welteno.photovault.databinding.FragmentAllDocumentBinding
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.SqliteDatabase
import com.example.photovideolocker.model.SuperDocumentList
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

open class AllDocumentFragment : BaseFragment() {
    /**
     * Companion values belong to the class, not to an instance, so every instance of this fragment
     * reads and writes the same isShare and AllDocumentCounter.
     */
    companion object {
        var isShare = false
        var AllDocumentCounter=4
    }
    val OPEN_MEDIA_PICKER = 1
    /**
     * Assigned only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAllDocumentBinding
    var poss = 0
    lateinit var sqlDb: SqliteDatabase
    var superFolderAdapter: DocumentListdapter? = null
    var arrayList = arrayListOf<SuperDocumentList>()
    var arrayListCopy = arrayListOf<SuperDocumentList>()
    var path: String = ""
    /**
     * Each new fragment instance fetches the default FirebaseFirestore instance when it is
     * constructed.
     */
    val db: FirebaseFirestore = Firebase.firestore
    var docID: String = ""
    val selectedImage = ArrayList<UriinnerModel>()
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey =
        "key=YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false leaves attaching to the fragment manager; container only supplies layout
        // parameters.
        binding = FragmentAllDocumentBinding.inflate(inflater, container, false)

        return binding.root
    }

}
