/*
 * Uploads signature image bytes from the intent as a PNG under a random name in the image folder.
 * It reports the public link, or an empty string on failure, through the caller's ResultReceiver
 * with code 201.
 */
package au.com.dortelio.services

import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import au.com.dortelio.MyApplication
import java.io.ByteArrayInputStream
import java.util.UUID
import com.google.firebase.storage.UploadTask

class SignatureUploadService : IntentService("SignatureUploadService") {

    override fun onHandleIntent(intent: Intent?) {
        val app = application as MyApplication
        // A missing extra gives null, which makes the stream constructor throw, and the catch
        // below then sends an empty link.
        val sign = intent?.getByteArrayExtra("intent_upload_service_sign")
        val receiver = intent?.getParcelableExtra<ResultReceiver>("intent_upload_service_receiver")
        try {
            // A random name means each call creates a new object, so no earlier signature is
            // overwritten.
            val fileName = "${UUID.randomUUID()}.png"
            val fileRef = "demo-centre/${fileName}"
            val storage = app.mStorage.getReference().child("image").child(fileRef)

            val stream = ByteArrayInputStream(sign)
            val uploadTask = UploadTask(storage, null, stream)

            uploadTask.queue()

            // Failure sends an empty link, and success sends the bucket URL for the same path
            // under image/.
            uploadTask.addOnFailureListener {
                sendResult(receiver, "")
            }?.addOnSuccessListener {
                val signUrl = "https://storage.googleapis.com/sample-bucket/image/" + fileRef
                sendResult(receiver, signUrl)
            }
        } catch (e: Exception) {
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
