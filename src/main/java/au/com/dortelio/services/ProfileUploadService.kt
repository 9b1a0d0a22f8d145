/*
 * Uploads one local image file, given by path, to cloud storage under a name built from the media
 * type and ids. It then sends the resulting public link, or an empty string on failure, to the
 * caller's ResultReceiver with code 201.
 */
package au.com.dortelio.services

import android.app.IntentService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import au.com.dortelio.MyApplication
import java.io.File
import com.google.firebase.storage.UploadTask

class ProfileUploadService : IntentService("ProfileUploadService") {

    override fun onHandleIntent(intent: Intent?) {
        val app = application as MyApplication
        // The cast throws when the intent or the extra is missing; this happens before the try, so
        // no result is sent.
        val signFile = intent?.getStringExtra("intent_upload_service_sign") as String
        val receiver = intent?.getParcelableExtra<ResultReceiver>("intent_upload_service_receiver")
        val ids = intent?.getStringExtra("intent_upload_service_ids")
        val mediaType = intent?.getStringExtra("intent_upload_service_media_type")
        try {
            // The name is fixed by type and ids, so uploading again with the same values targets
            // the same object, demo-centre/<type>/<ids>.png.
            val fileRef = "demo-centre/${mediaType}/${ids}.png"
            val storage = app.mStorage.getReference().child("image").child(fileRef)

            val uri = Uri.fromFile(File(signFile))
            val uploadTask = UploadTask(storage, null, uri, null)

            uploadTask.queue()

            // These listeners run after onHandleIntent returns; failure sends an empty link and
            // success sends the bucket URL under image/.
            uploadTask.addOnFailureListener {
                sendResult(receiver, "")
            }?.addOnSuccessListener {
                val signUrl = "https://storage.googleapis.com/sample-bucket/image/" + fileRef
                sendResult(receiver, signUrl)
            }
        } catch (e: Exception) {
            // Errors while building or queueing the upload also send an empty link with the same
            // code.
            val bundle = Bundle()
            bundle.putString("intent_upload_service_media_url", "")
            receiver?.send(201, bundle)
        }
    }

    private fun sendResult(receiver: ResultReceiver?, signUrl: String) {
        val bundle = Bundle()
        bundle.putString("intent_upload_service_media_url", signUrl)
        receiver?.send(201, bundle)

    }
}
