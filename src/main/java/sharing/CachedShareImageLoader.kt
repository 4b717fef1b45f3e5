package sharing

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a picture through Glide's cache and copies it into the app's cache under
 * shared_images/, where the FileProvider of authority "<package>.shareprovider" lets the chosen
 * app read it. The same address always gives the same file.
 */
class CachedShareImageLoader(private val context: Context) : ShareImageLoader {

    override suspend fun fetchImageUri(imageUrl: String): Uri? = withContext(Dispatchers.IO) {
        val future = Glide.with(context).asFile().load(imageUrl).submit()
        val folder = File(context.cacheDir, SHARED_FOLDER).apply { mkdirs() }
        val target = File(folder, "${imageUrl.hashCode().toUInt()}.jpg")
        try {
            val source = future.get()
            source.copyTo(target, overwrite = true)
        } finally {
            Glide.with(context).clear(future)
        }
        FileProvider.getUriForFile(context, "${context.packageName}.shareprovider", target)
    }

    private companion object {
        const val SHARED_FOLDER = "shared_images"
    }
}
