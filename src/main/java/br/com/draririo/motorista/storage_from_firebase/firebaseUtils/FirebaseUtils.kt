package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.firestore
import com.google.firebase.firestore.firestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.storage

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import kotlinx.coroutines.tasks.await

class FirebaseUtils(val context: Context? = null) {

    companion object {
        /**
         * JPEG quality on the 0–100 scale, where 100 compresses least.
         */
        val COMPRESSION_QUALITY = 100

        val status =
            MutableLiveData(false)

        @Volatile
        private var fireUtil: FirebaseUtils? = null

        /**
         * Double-checked locking. Only the first call's context is kept, and later calls get the
         * same instance whatever context they pass.
         */
        fun getWithBase(context: Context? = null): FirebaseUtils =
            fireUtil ?: synchronized(this) {
                fireUtil ?: FirebaseUtils(context).also { fireUtil = it }
            }
    }

    /**
     * One field/value pair of an equality filter, used by getRealTimeDocumentFilteredList.
     */
    class FilterField<T>(val field: String, val value: T)

    val remoteConfig: FirebaseRemoteConfig by lazy(RemoteConfigProvider)
    private val databaseHandler = SQLiteDatabaseHandler(context)

    private val db: FirebaseFirestore by lazy(DbProvider)
    val saveDirectory = "motoristaTex"
    private val storage: FirebaseStorage by lazy(StorageProvider)

    /**
     * status is shared by every instance, so the settings are applied once per process. Firestore
     * accepts settings only before its first other use. LiveData.value must be set on the main
     * thread, so the first instance has to be created there.
     */
    init {
        if (status.value == false) {
            db.firestoreSettings = firestoreSettings(FirestoreSettingsConfig)
            status.value = true
        }
    }

    fun getCollection(path: String, complete: (QuerySnapshot) -> Unit) {
        // Without a context nothing is fetched and the callback never runs. It also never runs on
        // failure, since only a success listener is attached.
        context?.let {
            db.collection(path)
                .get()
                .addOnSuccessListener(GetCollectionCallback(complete))
        }
    }

    fun getOrderedCollection(
        path: String,
        field: String,
        direction: Query.Direction = Query.Direction.ASCENDING,
        queryResponse: (QuerySnapshot) -> Unit
    ) {
        // orderBy leaves out documents that lack the field.
        context?.let {
            db.collection(path).orderBy(field, direction)
                .get()
                .addOnSuccessListener(GetOrderedCollectionCallback(queryResponse))
        }
    }

    fun getDocument(
        path: String,
        docId: String,
        queryResponse: (DocumentSnapshot) -> Unit
    ) {
        context?.let {
            val ref = db.collection(path).document(docId)
            ref.get()
                .addOnSuccessListener(GetDocumentCallback(queryResponse))
        }
    }

    fun deleteDocument(
        collection: String,
        docId: String,
        queryResponse: () -> Unit
    ) {
        val ref = db.collection(collection).document(docId)
        ref.delete()
            .addOnSuccessListener(DeleteDocumentCallback(queryResponse))
    }

    fun addSubcollection(
        collectionPath: String,
        docId: String,
        subCollectionPath: String,
        docId2: String,
        obj: Any,
        finished: () -> Unit
    ) {
        val ref = db.collection(collectionPath).document(docId)
            .collection(subCollectionPath)
            .document(docId2)
        ref.set(obj)
            .addOnSuccessListener(AddSubcollectionCallback(finished))
    }

    fun createItem(collectionPath: String, obj: Any, finished: () -> Unit) {
        // add stores the object under a generated document id.
        db.collection(collectionPath).add(obj)
            .addOnSuccessListener(CreateItemCallback(finished))
    }

    fun getBatch(): WriteBatch {
        return db.batch()
    }

    /**
     * set without merge replaces the whole document, dropping fields absent from obj.
     */
    fun setDocument(
        path: String,
        docId: String,
        obj: Any,
        queryResponse: () -> Unit
    ) {
        val ref = db.collection(path).document(docId)
        ref.set(obj)
            .addOnSuccessListener(SetDocumentCallback(queryResponse))
    }

    /**
     * The copy is written before the source is deleted, so a failed write leaves the original in
     * place. If the delete fails, the document exists in both collections and queryResponse is not
     * called.
     */
    fun moveDocument(
        deleteCollectionPath: String,
        docId: String,
        document: Any,
        toPath: String,
        queryResponse: () -> Unit
    ) {
        setDocument(toPath, docId, document) {
            deleteDocument(deleteCollectionPath, docId, MoveDocumentCallback(queryResponse))
        }
    }

    /**
     * Loading is posted first. With no cached route id it is never replaced by Success or Error.
     * Merge keeps any delivery fields the map does not set.
     */
    fun insertDeliveryEndInfo(map: Map<String, Any>, id: String): MutableLiveData<Result<Unit>> {
        val result = MutableLiveData<Result<Unit>>()
        result.postValue(Result.Loading)

        if (RouteRepository.routeCache.id == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("routeId is null"))
            return result
        }

        val routeId = RouteRepository.routeCache.id

        db.collection("Routes/$routeId/deliveries").document(id).set(
            map,
            SetOptions.merge()
        ).addOnSuccessListener(InsertDeliveryEndInfoCallback(result)).addOnFailureListener {
            result.postValue(Result.Error(it))
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        return result
    }

    /**
     * Returns silently when no route is cached. On failure the error is logged and then rethrown
     * by await.
     */
    suspend fun insertDeliveryEndInfoAsync(map: Map<String, Any>, id: String) {
        if (RouteRepository.routeCache.id == null) {
            return
        }

        val routeId = RouteRepository.routeCache.id

        db.collection("Routes/$routeId/deliveries").document(id).set(
            map,
            SetOptions.merge()
        )
            .addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
            }.await()
    }

    fun insertAlternativePods(map: Map<String, Any?>, id: String): MutableLiveData<Result<Unit>> {
        val result = MutableLiveData<Result<Unit>>()
        result.postValue(Result.Loading)

        if (RouteRepository.routeCache.id == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("routeId is null"))
            return result
        }

        val routeId = RouteRepository.routeCache.id

        // The document id repeats the delivery id, inside that delivery's alternativePods
        // subcollection.
        db.collection("Routes/$routeId/deliveries/$id/alternativePods").document(id).set(
            map,
            SetOptions.merge()
        ).addOnSuccessListener(InsertAlternativePodsCallback(result)).addOnFailureListener {
            result.postValue(Result.Error(it))
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        return result
    }

    fun transferToPath(
        fromPath: String,
        toPath: String,
        obj: Any,
        objId: String,
        finished: () -> Unit
    ) {
        db.collection(toPath).add(obj)
            .addOnSuccessListener(TransferToPathCallback)
            .addOnSuccessListener {
                db.collection(fromPath).document(objId).delete()
                    .addOnSuccessListener(TransferToPathCompletionCallback)
                    .addOnSuccessListener { finished() }
            }
    }

    fun transferToPathWithID(
        fromPath: String,
        toPath: String,
        docID: String,
        obj: Any,
        objId: String,
        finished: () -> Unit
    ) {
        val documentToDelete = db.collection(fromPath).document(docID)
        val documentToAdd = db.collection(toPath).document(docID)
        // The batch commits the copy and the delete together, or neither.
        db.runBatch {
            it[documentToAdd] = obj
            it.delete(documentToDelete)
        }.addOnSuccessListener(TransferToPathWithIdCallback)
            .addOnSuccessListener { finished() }
    }

    /**
     * update fails if the document does not exist. The failure is logged and onSuccess is not
     * called.
     */
    fun updateDocument(
        path: String,
        docId: String,
        attribute: String,
        data: Any,
        onSuccess: () -> Unit
    ) {
        db.collection(path).document(docId)
            .update(attribute, data)
            .addOnSuccessListener(UpdateDocumentCallback(onSuccess))
            .addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }

    /**
     * Keep the returned registration and call remove() on it to stop updates.
     */
    fun <T> getRealTimeDocumentFiltered(
        field: String,
        value: T,
        path: String,
        queryResponse: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration {
        return db.collection(path)
            .whereEqualTo(field, value)
            .addSnapshotListener { response, error ->
                queryResponse(response, error)
            }
    }

    fun getRef(path: String, doc: String): DocumentReference {
        return db.collection(path).document(doc)
    }

    /**
     * All filters must match together. An empty list listens to the whole collection. Keep the
     * returned registration and call remove() on it to stop updates.
     */
    fun getRealTimeDocumentFilteredList(filterField: List<FilterField<*>>, path: String, queryResponse: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration {
        var query: Query = db.collection(path)

        filterField.forEach {
            query = query.whereEqualTo(it.field, it.value)
        }

        return query.addSnapshotListener { response, error ->
            queryResponse(response, error)
        }
    }

    fun getRealTimeDocument(
        path: String,
        docId: String,
        queryResponse: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration {
        return db.collection(path).document(docId)
            .addSnapshotListener { response, error ->
                queryResponse(response, error)
            }
    }

    fun getRealTimeCollection(
        collectionPath: String,
        queryResponse: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration {
        return db.collection(collectionPath)
            .addSnapshotListener { response, error ->
                queryResponse(response, error)
            }
    }

    fun getRealTimeCollectionOrdered(
        collectionPath: String,
        orderFilter: String,
        direction: Query.Direction = Query.Direction.ASCENDING,
        queryResponse: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration {
        return db.collection(collectionPath).orderBy(orderFilter, direction)
            .addSnapshotListener { response, error ->
                queryResponse(response, error)
            }
    }

    fun getRealTimeDocumentReference(
        documentReference: DocumentReference,
        queryResponse: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration {
        return documentReference
            .addSnapshotListener { response, error ->
                queryResponse(response, error)
            }
    }

    fun getCollectionReference(collection: String): CollectionReference {
        return db.collection(collection)
    }

    /**
     * The path must name a document, meaning an even number of segments, or Firestore throws.
     */
    fun getDocumentReference(document: String): DocumentReference {
        return db.document(document)
    }

    fun getStorageUtils(): FirebaseStorage {
        return storage
    }

    /**
     * Loads the references one at a time. objectList.size is the index of the next one, and each
     * loaded object recurses until both sizes match. A null list, or an objectList already at or
     * past the list size, ends at once with objectList. A null snapshot ends with the error. A
     * snapshot of a missing document makes toObject return null and !! throw.
     */
    fun <T> getAllReferences(
        c: Class<T>,
        referenceList: List<DocumentReference>?,
        objectList: ArrayList<T>,
        hasEnded: (List<T>?, FirebaseFirestoreException?) -> Unit
    ) {
        if (referenceList != null && referenceList.size == objectList.size) {
            hasEnded(objectList, null)
        } else if (referenceList != null && objectList.size < referenceList.size) {
            val ref = referenceList[objectList.size]
            var registration: ListenerRegistration? = null
            registration = getRealTimeDocumentReference(ref) { response: DocumentSnapshot?, error: FirebaseFirestoreException? ->
                registration?.remove()
                if (response != null) {
                    objectList.add(response.toObject(c)!!)
                    getAllReferences(c, referenceList, objectList, hasEnded)
                } else {
                    hasEnded(null, error)
                }
            }
        } else {
            hasEnded(objectList, null)
        }
    }

    private fun getByteArrayFromBitmap(image: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY, baos)
        return baos.toByteArray()
    }

    private fun uploadEvidenceSuccessListener(
        file: File,
        storageListener: ((Int?, Boolean, Exception?) -> Unit)?
    ): OnSuccessListener<UploadTask.TaskSnapshot> {
        // Runs only after a successful upload. It drops the SQLite record and the local file, then
        // reports (100, true, null). Because deletion happens only here, a failed upload leaves
        // the file on disk for another attempt.
        return OnSuccessListener {
            try {
                databaseHandler.removeUploadInfoByPath(file.absolutePath)
                file.delete()
                storageListener?.invoke(100, true, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun uploadEvidenceErrorListener(
        file: File,
        storageListener: ((Int?, Boolean, Exception?) -> Unit)?
    ): OnFailureListener {
        // Keeps the local file. It calls removeUriContent for this path and logs the error before
        // reporting (null, false, error).
        return OnFailureListener { error ->
            try {
                databaseHandler.removeUriContent(file.absolutePath)
                FirebaseCrashlytics.getInstance().recordException(error)
                storageListener?.invoke(null, false, error)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun uploadEvidenceProgressListener(
        file: File,
        storageListener: ((Int?, Boolean, Exception?) -> Unit)?,
        metadata: Pair<String, String?>?
    ): OnProgressListener<UploadTask.TaskSnapshot> {
        // The session URI is written to SQLite once per listener, on the first progress event that
        // carries it. Later events only report the percentage. Nothing is written when metadata is
        // null.
        var sessionUriSaved = false
        return OnProgressListener {
            try {
                if (it.uploadSessionUri != null && !sessionUriSaved) {
                    sessionUriSaved = true
                    metadata?.let { metadataInfo: Pair<String, String?> ->
                        databaseHandler.addFirebaseUpdateValues(
                            metadataInfo.first,
                            metadataInfo.second,
                            it.uploadSessionUri.toString(),
                            file.absolutePath
                        )
                    }
                }
                storageListener?.invoke(getFileTransferPercentage(it), false, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The returned pair is the storage path and the delivery id used to look up metadata. The id
     * is null when it cannot be derived.
     */
    private fun getPathAndDeliveryId(file: File, firebasePath: String): Pair<String, String?> {
        // GERANDO UM CAMINHO COM INFO DA ROTA E PARADA DA CAF - CASO ELA EXISTA, NÃO EXISTINDO,
        // GERA UM CAMINHO AO APONTA-LA PARA ICS-DELIVERY .. ESSA POSSIBILIDADE ACONTECE SOMENTE
        // QUANDO O ARQUIVO AINDA ESTA DENTRO DO PROCESSO DE CONCATENAçÃO
        return if(file.name.contains("ConcatImages")){
            // Example: firebasePath "a/b/c/R1-S2-x.jpg" gives filename "R1-S2-x.jpg", deliveryId
            // "R1-S2" and path "ConcatImages/Deliveries/a/b/c/R1-S2/R1-S2-x.jpg". A path with
            // fewer than three "/" segments makes infoPics[2] throw. A file name without "-" gives
            // an id ending in "-".
            val infoPics = firebasePath.split("/")
            val filename = infoPics.last()
            val filenameSplit = filename.split("-")
            val rota = filenameSplit.getOrElse(0) { "" }
            val parada = filenameSplit.getOrElse(1) { "" }
            val deliveryId = "$rota-$parada"
            val filenameFinal = "${infoPics[0]}/${infoPics[1]}/${infoPics[2]}/${deliveryId}/${filename}"
            Pair("ConcatImages/Deliveries/$filenameFinal",deliveryId)
        }else{
            try { // SUBSTITUIÇÃO POR NULL CASO NÃO SEJA POSSIVEL BUSCAR UM ID
                // The id is the fourth segment without its last "-" part, so "a/b/c/R1-S2-x.jpg"
                // gives "R1-S2". It is null when the path lacks either "/" or "-", or has fewer
                // than four segments. A fourth segment with no "-" gives an empty string.
                Pair("ICS-Delivery/$firebasePath",firebasePath.takeIf { it.contains("/") && it.contains("-")}?.split("/")?.getOrNull(3)?.split("-")?.toMutableList()?.also { it.removeLast() }?.toList()?.joinToString("-"))
            }catch (e: Exception){
                Pair("ICS-Delivery/$firebasePath",null)
            }
        }
    }

    private fun addFirebaseUpdateValues(
        metadata: Pair<String, String?>?,
        storageUri: String?,
        file: File
    ) {
        metadata?.let {
            databaseHandler.addFirebaseUpdateValues(it.first, it.second, storageUri ?: "", file.absolutePath)
        }
    }

    /**
     * Starts the upload without waiting for it. Metadata comes first from the SQLite record for
     * this file path, with the type defaulting to "obj". Failing that, it comes from the delivery
     * end info found by the id derived from the path. A stored session URI makes putFile resume
     * that session. Any exception is logged and rethrown.
     */
    fun uploadImageSync(file: File, firebasePath: String): StorageTask<UploadTask.TaskSnapshot> {
        try {
            val (fPath, deliveryId) = getPathAndDeliveryId(file, firebasePath)
        val fUri = Uri.fromFile(file)
        var clientStorageUri: String? = null
        var metadata: Pair<String, String?>? = null

        try{
            val localInfo = databaseHandler.getFirebaseUploadInfo(file.absolutePath)
            val dbType = localInfo?.infoType ?: "obj"
            if(localInfo?.uriContent != null) clientStorageUri = localInfo.uriContent
            if(localInfo?.infoContent != null) metadata = Pair(dbType, localInfo.infoContent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // CAF ASSOCIADA
        if (metadata == null) {
            if (!deliveryId.isNullOrEmpty()) {
                try {
                    databaseHandler.getDeliveryEndInfoById(deliveryId)?.let {
                        metadata = Pair("obj", it)
                    }
                }  catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // TRATAR DADOS NO STORAGE
        addFirebaseUpdateValues(metadata, clientStorageUri, file)

        // The metadata type becomes the custom key and its content the value, stored next to the
        // local "filepath".
        val metaData = if(metadata != null){
            StorageMetadata.Builder()
                .setContentType("image/jpg")
                .setCustomMetadata(metadata!!.first, metadata!!.second)
                .setCustomMetadata("filepath", file.absolutePath)
                .build()
        } else {
            StorageMetadata.Builder()
                .setContentType("image/jpg")
                .setCustomMetadata("filepath", file.absolutePath)
                .build()
        }

        val uploadTask = if(clientStorageUri != null) {
            storage
                .reference
                .child(fPath)
                .putFile(fUri, metaData, Uri.parse(clientStorageUri))
                .addOnSuccessListener(uploadEvidenceSuccessListener(file, null))
                .addOnFailureListener(uploadEvidenceErrorListener(file, null))
                .addOnProgressListener(
                    uploadEvidenceProgressListener(file, null, metadata)
                )
        } else {
            storage
                .reference
                .child(fPath)
                .putFile(fUri, metaData)
                .addOnSuccessListener(uploadEvidenceSuccessListener(file, null))
                .addOnFailureListener(uploadEvidenceErrorListener(file, null))
                .addOnProgressListener(
                    uploadEvidenceProgressListener(file, null, metadata)
                )
        }

        return uploadTask
        } catch(e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
    }

    /**
     * Suspends until the upload finishes, and await throws if it fails. The sqliteInUploadImage
     * remote config flag decides where metadata and the session URI are kept. When true they go in
     * SQLite. When false they go in SharedPreferences keys built from the absolute path.
     */
    suspend fun uploadImage(
        file: File,
        firebasePath: String,
        metadata: Pair<String, String?>? = null,
        preferences: SharedPreferences,
        forceupload: Boolean,
        storageListener: (Int?, Boolean, Exception?) -> Unit
    ) {
        // GERANDO UM CAMINHO COM INFO DA ROTA E PARADA DA CAF - CASO ELA EXISTA, NÃO EXISTINDO,
        // GERA UM CAMINHO AO APONTA-LA PARA ICS-DELIVERY .. ESSA POSSIBILIDADE ACONTECE SOMENTE
        // QUANDO O ARQUIVO AINDA ESTA DENTRO DO PROCESSO DE CONCATENAçÃO
        val (fPath, deliveryId) = getPathAndDeliveryId(file, firebasePath)

        var uploadTask: StorageTask<UploadTask.TaskSnapshot>? = null

        if(remoteConfig.getBoolean(RemoteConfigKeys.sqliteInUploadImage)){

            val fUri = Uri.fromFile(file)

            var newMetadata = metadata
            var clientStorageUri: String? = null

            // Passing metadata skips this lookup, so clientStorageUri stays null and the upload
            // opens a new session instead of resuming.
            if(newMetadata == null){
                try{
                    val localInfo = databaseHandler.getFirebaseUploadInfo(file.absolutePath)
                    val dbType = localInfo?.infoType
                    val dbMetadata = localInfo?.infoContent
                    clientStorageUri = localInfo?.uriContent
                    newMetadata = if(dbType != null && dbMetadata != null) Pair(dbType, dbMetadata) else newMetadata
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // CAF ASSOCIADA
            if (metadata == null && newMetadata == null) {
                if (!deliveryId.isNullOrEmpty()) {
                    try {
                        databaseHandler.getDeliveryEndInfoById(deliveryId)?.let {
                            newMetadata = Pair("obj", it)
                        }
                    }  catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            // TRATAR DADOS NO STORAGE
            if (newMetadata?.second != null) addFirebaseUpdateValues(newMetadata, clientStorageUri, file)

            val metaData = if(newMetadata != null){
                if(newMetadata!!.first != null){
                    StorageMetadata.Builder()
                        .setContentType("image/jpg")
                        .setCustomMetadata(newMetadata!!.first!!, newMetadata!!.second)
                        .setCustomMetadata("filepath", file.absolutePath)
                        .build()
                } else null
            } else {
               StorageMetadata.Builder()
                   .setContentType("image/jpg")
                   .setCustomMetadata("filepath", file.absolutePath)
                   .build()
            }

            // An empty stored URI, or one that fails to parse, counts as having no session.
            val sessionUri: Uri? =try{
                if(!clientStorageUri.isNullOrEmpty()){
                    Uri.parse(clientStorageUri)
                }
                else {
                    null
                }}catch (e:Exception){
                    Log.d("teste","nao foi possivel obter a uri desta imagem (provavelmente primeira vez que ocorre o upload: $e)")
                    null
                }

            // forceupload ignores any saved session and uploads again to the same path, replacing
            // the stored object.
            if (sessionUri == null || forceupload) { // CASO INFORMAÇÕES NÃO PREENCHIDAS

                if(metaData != null) {
                    uploadTask = storage
                        .reference
                        .child(fPath)
                        .putFile(fUri, metaData) // if the file exists on the server, it will rewrite this file without having to delete the file
                        .addOnSuccessListener(
                            uploadEvidenceSuccessListener(file, storageListener)
                        )
                        .addOnFailureListener(uploadEvidenceErrorListener(file, storageListener))
                        .addOnProgressListener(
                            uploadEvidenceProgressListener(file, storageListener, newMetadata)
                        )
                }

            } else { // CASO INFORMAÇÕES JA PREENCHIDAS

                uploadTask = storage
                    .reference
                    .child(fPath)
                    .putFile(fUri, metaData, sessionUri) // if the file exists on the server, it will rewrite this file without having to delete the file
                    .addOnSuccessListener(uploadEvidenceSuccessListener(file, storageListener))
                    .addOnFailureListener(uploadEvidenceErrorListener(file, storageListener))
                    .addOnProgressListener(
                        uploadEvidenceProgressListener(file, storageListener, newMetadata)
                    )

            }

        } else {

            val editor = preferences.edit()
            val fUri = Uri.fromFile(file)

            var newMetadata: Pair<String, String?>? = null

            // A missing key makes !! throw. That is caught and logged, leaving newMetadata null,
            // so only "filepath" is sent as custom metadata.
            if(metadata == null){
                try{
                    val dbType = preferences.getString(file.absolutePath + "metadatafst", null)!!
                    val dbMetadata = preferences.getString(file.absolutePath + "metadatafstsec", null)!!
                    newMetadata = Pair(dbType, dbMetadata)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }else{
                newMetadata = metadata
            }

            // TRATAR DADOS NO STORAGE
            val metaData = if(newMetadata != null){
                // Saved before the upload so that a retry without explicit metadata can read them
                // back.
                editor.putString(file.absolutePath + "metadatafst", newMetadata!!.first)
                editor.putString(file.absolutePath + "metadatafstsec", newMetadata!!.second)
                editor.apply()
                if(newMetadata!!.first != null){
                    StorageMetadata.Builder()
                        .setContentType("image/jpg")
                        .setCustomMetadata(newMetadata!!.first!!, newMetadata!!.second)
                        .setCustomMetadata("filepath", file.absolutePath)
                        .build()
                } else null
            } else {
                StorageMetadata.Builder()
                    .setContentType("image/jpg")
                    .setCustomMetadata("filepath", file.absolutePath)
                    .build()
            }
            
            val sessionUri: Uri? = try{
                if(preferences.getString(file.absolutePath + "uri", null) == null) {
                    null }
                else {
                    Uri.parse(preferences.getString(file.absolutePath + "uri", null))
                }}catch (e:Exception){
                    Log.d("teste","nao foi possivel obter a uri desta imagem (provavelmente primeira vez que ocorre o upload: $e)")
                    null
                }

            if (sessionUri == null || forceupload) { // CASO INFORMAÇÕES NÃO PREENCHIDAS

                if(metaData != null) {
                    uploadTask = storage
                        .reference
                        .child(fPath)
                        .putFile(fUri, metaData) // if the file exists on the server, it will rewrite this file without having to delete the file
                        .addOnSuccessListener {
                            storageListener.invoke(100, true, null)
                        } .addOnFailureListener { error ->
                            FirebaseCrashlytics.getInstance().recordException(error)
                            storageListener.invoke(null, false, error)
                        } .addOnProgressListener(
                            // Every progress event rewrites the "uri" key with the session URI. A
                            // later call without forceupload resumes from it.
                            UploadProgressWithCrashReport(storageListener, this, editor, file)
                        )
                }

            } else { // CASO INFORMAÇÕES JA PREENCHIDAS

                uploadTask = storage
                    .reference
                    .child(fPath)
                    .putFile(fUri, metaData, sessionUri) // if the file exists on the server, it will rewrite this file without having to delete the file
                    .addOnSuccessListener {
                        storageListener.invoke(100, true, null)
                    } .addOnFailureListener { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        storageListener.invoke(null, false, error)
                    } .addOnProgressListener(UploadProgressWithCrashReport(storageListener, this, editor, file))

            }

        }

        // uploadTask stays null when metaData was null, and then nothing is awaited.
        uploadTask?.await()
    }

    /**
     * Both ends of the time range are inclusive. queryResponse runs only for a successful task.
     */
    fun getDriverCafsFilteredByTimestamp(
        collectionName: String,
        field: String,
        startDate: Date,
        endDate: Date,
        driverDocumentReference: DocumentReference,
        driverIdFieldName: String,
        complete: (Task<QuerySnapshot>) -> Unit
    ) {
        db.collection(collectionName).whereEqualTo("driver", driverDocumentReference)
            .whereGreaterThanOrEqualTo(field, startDate)
            .whereLessThanOrEqualTo(field, endDate)
            .get().addOnCompleteListener { response ->
                // A failed query is handed on too, so the caller can finish.
                complete(response)
            }
    }

    /**
     * Example: 512 of 2048 bytes gives 25. The division is done in Double, so a zero total yields
     * NaN (0) or Infinity (Int.MAX_VALUE) rather than an exception.
     */
    internal fun getFileTransferPercentage(taskSnapshot: UploadTask.TaskSnapshot): Int{
        return try {
            (100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("teste","Erro para pegar a % de upload do arquivo: $e")
            0
        }
    }

    fun getStringFromRemoteConfig(key: String): String {
        return remoteConfig.getString(key)
    }

    fun getBooleanFromRemoteConfig(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getDoubleFromRemoteConfig(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    fun getLongFromRemoteConfig(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun getValueFromRemoteConfig(key: String): FirebaseRemoteConfigValue {
        return remoteConfig.getValue(key)
    }

    fun setDefaultValue(map: Map<String, Any>): Task<Void> {
        return remoteConfig.setDefaultsAsync(map)
    }

    fun fetchAndActivate(): Task<Boolean> {
        return remoteConfig.fetchAndActivate()
    }

    fun updateDeliveryPosition(id: String, position: String): MutableLiveData<Result<Unit>> {
        val result = MutableLiveData<Result<Unit>>()
        result.postValue(Result.Loading)

        // Unlike the insert methods, a missing route id here is also posted as an Error.
        if (RouteRepository.routeCache.id == null) {
            result.postValue(Result.Error(Exception("routeId is null")))
            FirebaseCrashlytics.getInstance().recordException(Exception("routeId is null"))
            return result
        }
        val routeId = RouteRepository.routeCache.id

        // Merge changes only "allocation" and keeps the rest of the delivery.
        db.collection("Routes/$routeId/deliveries").document(id).set(
            mapOf("allocation" to position),
            SetOptions.merge()
        ).addOnSuccessListener(UpdateDeliveryPositionCallback(result)).addOnFailureListener {
            result.postValue(Result.Error(it))
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        return result
    }

}
