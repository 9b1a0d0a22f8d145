/*
 * Uploads a batch of media files named in an intent to cloud storage, and reports progress and the
 * final outcome through the caller's ResultReceiver. Media that already carry an uploaded link are
 * not sent again, but they still count toward the result type. Each other media may be compressed,
 * is queued as an upload task, and a video also gets a downscaled frame uploaded beside it as a
 * PNG. A counter kept per intent starts at one for the loop, and whichever call brings it to zero,
 * the loop's end or a successful upload, runs reportSuccess. reportSuccess joins every link and
 * picks a type from flags gathered along the way, while a companion flag lets other code stop the
 * batch between media.
 */
package au.com.dortelio.services

import android.app.IntentService
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.util.ArrayMap
import au.com.dortelio.MyApplication
import au.com.dortelio.entity.MediaEntity
import app.client.core.util.ValidationUtils
import core.app.common.utils.compressor.ImageCompressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.util.Executors
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask

/**
 * IntentService runs onHandleIntent on one worker thread, one intent after another, but the upload
 * listeners registered there run later, outside that call.
 */
class FileUploadService : IntentService("FileUploadService") {

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // Without a receiver there is nowhere to report, so the intent is dropped without any
            // result.
            val resultReceiver: ResultReceiver = intent.getParcelableExtra("intent_upload_service_receiver") ?: return
            // Kept per intent, so a queued intent does not take over the uploads still running.
            // The count starts at 1 for the loop itself: no upload can end the batch before it.
            val pendingCount = AtomicInteger(1)
            // Sum of the byte sizes of the files queued for this intent; it grows while the loop
            // runs, so early progress percentages are measured against a partial total.
            var totalBytes = 0L
            // A missing extra gives null, which skips the loop and goes straight to a success with
            // type text and an empty link list.
            val medias = intent.getSerializableExtra("intent_upload_service_medias") as List<MediaEntity>?
            val app = application as MyApplication
            val ids = intent.getStringExtra("intent_upload_service_ids")
            val subfolder = intent.getStringExtra("intent_upload_service_sub_folder")
            // Defaults to true, which places a given subfolder under the centre folder; false puts
            // the subfolder at the storage root.
            val isPrivate = intent.getBooleanExtra("intent_upload_service_need_alias", true)

// Create custom metadata for the uploaded file
            val metadataBuilder = StorageMetadata()
            // Makes sure the custom metadata holds a writable map before the tags entry is added.
            if (!metadataBuilder.mCustomMetadata.userProvided) {
                metadataBuilder.mCustomMetadata = StorageMetadata.MetadataValue.withUserValue(HashMap<String, String>())
            }
            metadataBuilder.mCustomMetadata.value["tags"] = ids
            // The same metadata object is shared by every main upload in this batch; video
            // thumbnails are uploaded without it.
            val metadata = StorageMetadata(metadataBuilder, false, null)

            var hasFailure = false

            // Result type flags: index 0 is video, 1 is image and 2 is pdf; reportSuccess reads
            // them in that priority.
            val pType = booleanArrayOf(false, false, false)
            val centreFolder = "demo-centre/"
            if (medias != null && medias.isNotEmpty()) {
                // Bytes uploaded so far, keyed by each upload's random id, so repeated progress
                // events replace an entry instead of adding to it.
                val progressMap = ArrayMap<String, Long>()
                for (media in medias) {
                    // Checked before each media; it ends handling of this intent, but uploads
                    // already queued are not cancelled here.
                    if (cancelRequested) {
                        notifyFailure(resultReceiver)
                        stopSelf()
                        return
                    }
                    // Already uploaded media leave the pending count alone, yet their type is
                    // flagged and reportSuccess still includes their link.
                    if (!media.uploadedUrl.isNullOrEmpty()) {
                        // Any type string other than video or pdf counts as an image.
                        val type = ValidationUtils.getMediaType(media.uploadedUrl!!)
                        when (type) {
                            "video" -> pType[0] = true
                            "pdf" -> pType[2] = true
                            else -> pType[1] = true
                        }
                        continue
                    }

                    // Each media that needs an upload holds one count, which only its success
                    // listener releases.
                    pendingCount.incrementAndGet()
                    // A media without a local path sends a failure and marks the batch, so the
                    // loop's own count is not released after the loop.
                    if (media.data == null) {
                        notifyFailure(resultReceiver)
                        hasFailure = true
                        continue
                    }

                    var shouldCompress = false
                    var file = File(media.data)

                    val fileType = if (media.isVideo) {
                        pType[0] = true
                        "video/"
                    } else {
                        pType[1] = true
                        // Images over 2,000,000 bytes are compressed to at most 1200 by 1400 at
                        // quality 90; a 3 MB photo takes this path, while a 1.5 MB one is uploaded
                        // as it is.
                        if (file.length() > 2000000) {
                            shouldCompress = true
                            val result = ImageCompressor(this).apply {
                                maxWidth = 1200f
                                maxHeight = 1400f
                                quality = 90
                            }.run {
                                try {
                                    // A thumbnail not under /storage/ is treated as a URI and
                                    // compressed from it; otherwise the local file is read.
                                    if (!media.thumbnail.startsWith("/storage/")) {
                                        compressToFile(Uri.parse(media.thumbnail), file.name)
                                    } else {
                                        compressToFile(file, file.name)
                                    }
                                } catch (e: Exception) {
                                    // If compression throws, the original file is kept and is
                                    // uploaded by URI like a small image.
                                    shouldCompress = false
                                    file
                                }
                            }
                            if (shouldCompress) {
                                file = result
                            }
                        }
                        "image/"
                    }
                    // Adds the size that is actually sent, so a compressed image adds its
                    // compressed length.
                    totalBytes += file.length()
                    // A cancel seen here also sends a failure result and stops the service.
                    if (cancelRequested) {
                        notifyFailure(resultReceiver)
                        stopSelf()
                        return
                    }
                    try {
                        val randomId = UUID.randomUUID().toString()
                        // With no subfolder the path is the centre folder plus a random id; with
                        // one it is subfolder/id, prefixed by the centre folder when isPrivate.
                        // For example, subfolder a with isPrivate true gives demo-centre/a/<id>.
                        val path = if (subfolder == null || subfolder.isEmpty()) {
                            "$centreFolder$randomId"
                        } else {
                            if (isPrivate) centreFolder + subfolder + "/" + randomId else subfolder + "/" + randomId
                        }
                        // Keeps the original extension; a name without a dot gives an empty
                        // extension, and the path then ends in a bare dot.
                        val fileSubPath = "$path.${file.name.substringAfterLast('.', "")}"

                        // The top folder is video/ or image/, so a full object path looks like
                        // image/demo-centre/<id>.jpg.
                        val storage = app.mStorage.getReference().child(fileType).child(fileSubPath)
                        var uploadTask: UploadTask? = null

                        // Compressed images are read whole into memory and sent as bytes, with the
                        // buffer sized from the file length cast to Int.
                        if (shouldCompress) {
                            val fileInputStream = FileInputStream(file)
                            val bytes = ByteArray(file.length().toInt())
                            fileInputStream.read(bytes)
                            fileInputStream.close()
                            uploadTask = UploadTask(storage, metadata, bytes)
                            uploadTask.queue()
                        } else {
                            // Uses the same rule as compression: a /storage/ thumbnail uploads the
                            // local file, and any other thumbnail is parsed as a URI.
                            val uri = if (media.thumbnail.startsWith("/storage/")) {
                                Uri.fromFile(file)
                            } else {
                                Uri.parse(media.thumbnail)
                            }
                            uploadTask = UploadTask(storage, metadata, uri, null)
                            uploadTask.queue()

                            //extract thumbnail
                            if (media.isVideo) {
                                // Glide decodes one frame from the video URI and downsamples it to
                                // fit within 600 by 600.
                                val requestBuilder: RequestBuilder<Bitmap> = Glide.with(this).asBitmap()
                                        .transform(DownsampleStrategy.CENTER_INSIDE, FitCenter())
                                        .override(600, 600)
                                requestBuilder.model = uri
                                requestBuilder.isModelSet = true
                                val futureTarget = RequestFutureTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE)
                                requestBuilder.into(futureTarget, futureTarget, requestBuilder, Executors.DIRECT_EXECUTOR)

                                // A frame that can't be read leaves the video without a thumbnail.
                                val bitmap = try { futureTarget.get() } catch (e: Exception) { null }
                                if (bitmap != null) {
                                    // The thumbnail reuses the video's path with a .png extension,
                                    // so it sits beside the video in the video/ folder.
                                    val thumbFileName = "$path.png"
                                    val fileRef = app.mStorage.getReference().child(fileType).child(thumbFileName)
                                    val stream = ByteArrayOutputStream()
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
                                    val bytes = stream.toByteArray()
                                    UploadTask(fileRef, null, bytes).queue()
                                }

                            }
                        }
                        // A failed upload sends a failure and keeps its count held, so no success
                        // can be sent for this intent afterwards.
                        uploadTask?.addOnFailureListener {
                            notifyFailure(resultReceiver)
                        }?.addOnSuccessListener {
                            // The link is set before the decrement, so reportSuccess, when it runs
                            // from here, sees this media's URL.
                            media.uploadedUrl = "https://storage.googleapis.com/sample-bucket/" + fileType + fileSubPath
                            if (pendingCount.decrementAndGet() == 0) {
                                reportSuccess(pType, medias, resultReceiver)
                            }
                        }?.progressManager?.addListener(null, null, OnProgressListener<UploadTask.TaskSnapshot> {
                            // Progress events carry cumulative bytes for one upload, which is why
                            // the entry is overwritten rather than added to.
                            progressMap[randomId] = it.mBytesUploaded
                            if (totalBytes != 0L) {
                                var totalProgress = 0L
                                progressMap.forEach {
                                    totalProgress += it.value
                                }
                                // Percentage across all files queued so far: 1,500,000 of
                                // 3,000,000 bytes gives 50, sent with code 200.
                                val progress = ((100 * totalProgress) / totalBytes).toInt()
                                val bundle = Bundle()
                                bundle.putInt("intent_upload_service_progress", progress)
                                resultReceiver.send(200, bundle)
                            }
                        })
                    } catch (e: Exception) {
                        // Any exception while building or queueing an upload sends a failure and
                        // marks the batch, and its count stays held.
                        notifyFailure(resultReceiver)
                        hasFailure = true
                    }
                }
            }

            // Runs after the loop and releases its count. Success is sent here only when no upload
            // is still running; otherwise the last upload to finish sends it with every link.
            if (!hasFailure && pendingCount.decrementAndGet() == 0) {
                reportSuccess(pType, medias, resultReceiver)
            }
        }
    }

    /**
     * Picks one type string: video and image together give multi, then video, image and pdf in
     * that order, and no flag gives text; video plus pdf gives video. The links of every media
     * that has a URL, including ones uploaded earlier, are joined with commas.
     */
    fun reportSuccess(pType: BooleanArray, medias: List<MediaEntity>?, resultReceiver: ResultReceiver) {
        val type = when {
            pType[0] && pType[1] -> "multi"
            pType[0] -> "video"
            pType[1] -> "image"
            pType[2] -> "pdf"
            else -> "text"
        }

        val mediaLinks = StringBuilder()
        medias?.let {
            var separator = ""
            it.forEach { entity ->
                if (!entity.uploadedUrl.isNullOrEmpty()) {
                    mediaLinks.append(separator)
                    mediaLinks.append(entity.uploadedUrl)
                    separator = ","
                }
            }
        }
        notifySuccess(mediaLinks.toString(), type, resultReceiver)
    }


    /**
     * Failure and success both use code 201 and differ only in the success flag, so a receiver
     * must read that flag.
     */
    private fun notifyFailure(resultReceiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putBoolean("intent_upload_service_success", false)
        bundle.putString("intent_upload_service_media_url", "")
        bundle.putString("intent_upload_service_media_type", "")
        resultReceiver.send(201, bundle)
    }

    private fun notifySuccess(mediaLinks: String, type: String, resultReceiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putBoolean("intent_upload_service_success", true)
        bundle.putString("intent_upload_service_media_url", mediaLinks)
        bundle.putString("intent_upload_service_media_type", type)
        resultReceiver.send(201, bundle)
    }


    companion object {
        /**
         * Shared by every intent and instance, and only read in this class, so once it is set it
         * stops later batches as well.
         */
        var cancelRequested: Boolean = false
    }
}
