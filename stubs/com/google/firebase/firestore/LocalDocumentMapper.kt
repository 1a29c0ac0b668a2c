// Local stand-in for Firebase Cloud Firestore (not Google's code): turns app objects into the
// plain values the local store keeps (maps, lists, numbers, strings, Timestamp, GeoPoint,
// DocumentReference) and builds app objects back from them by reflection over bean properties:
// public getters and fields when writing; setters, public fields and the fields behind getters
// when reading.
package com.google.firebase.firestore

import android.net.Uri
import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal object LocalDocumentMapper {

    private const val MAX_DEPTH = 500

    // ---------------------------------------------------------------- writing

    /** Converts a value given to set()/update()/add()/a query into a stored value. FieldValue
     * sentinels are kept for the store to apply. */
    fun toStored(value: Any?): Any? = serialize(value, 0, "")

    /** Like [toStored] for a whole document: the result must be a map. */
    @Suppress("UNCHECKED_CAST")
    fun toStoredDocument(data: Any): LinkedHashMap<String, Any?> {
        val converted = serialize(data, 0, "")
        require(converted is Map<*, *>) {
            "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${data.javaClass.name}"
        }
        return converted as LinkedHashMap<String, Any?>
    }

    private fun fail(path: String, message: String): Nothing {
        val where = if (path.isEmpty()) "" else " (found in field $path)"
        throw IllegalArgumentException("Could not serialize object. $message$where")
    }

    private fun serialize(value: Any?, depth: Int, path: String): Any? {
        if (depth > MAX_DEPTH) fail(path, "Exceeded maximum depth of $MAX_DEPTH, which likely indicates there's an object cycle")
        // Short and Byte values are widened to Long here, whereas the real Firestore mapper
        // rejects them with the "Numbers of type ... are not supported" error and accepts only
        // int, long, float and double.
        return when (value) {
            null -> null
            is String, is Boolean -> value
            is Long, is Int, is Short, is Byte -> (value as Number).toLong()
            is Double, is Float -> (value as Number).toDouble()
            is Number -> fail(path, "Numbers of type ${value.javaClass.simpleName} are not supported, please use an int, long, float or double")
            is Char -> fail(path, "Characters are not supported, please use Strings")
            is Timestamp, is GeoPoint, is DocumentReference, is FieldValue -> value
            is Date -> Timestamp(value)
            is ByteArray -> value.copyOf()
            is Enum<*> -> value.name
            is Map<*, *> -> {
                val out = LinkedHashMap<String, Any?>()
                for ((k, v) in value) {
                    if (k !is String) fail(path, "Maps with non-string keys are not supported")
                    out[k] = serialize(v, depth + 1, if (path.isEmpty()) k else "$path.$k")
                }
                out
            }
            is List<*> -> value.mapIndexedTo(ArrayList(value.size)) { i, v -> serialize(v, depth + 1, "$path[$i]") }
            is Collection<*> -> fail(path, "Serializing Collections is not supported, please use Lists instead")
            is Array<*>, is IntArray, is LongArray, is DoubleArray, is FloatArray, is BooleanArray, is CharArray, is ShortArray ->
                fail(path, "Serializing Arrays is not supported, please use Lists instead")
            is Uri, is java.net.URI, is java.net.URL -> fail(path, "URIs and URLs are not supported, please use Strings instead")
            is Class<*> -> fail(path, "Converting Classes is not supported")
            else -> serializeBean(value, depth, path)
        }
    }

    private fun serializeBean(bean: Any, depth: Int, path: String): Map<String, Any?> {
        val info = beanInfo(bean.javaClass)
        val out = LinkedHashMap<String, Any?>()
        for ((name, getter) in info.getters) {
            val v = try {
                getter.invoke(bean)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Could not serialize object. Getter ${getter.name} threw: ${e.targetException}", e.targetException)
            }
            out[name] = serialize(v, depth + 1, if (path.isEmpty()) name else "$path.$name")
        }
        for ((name, field) in info.publicFields) {
            if (out.containsKey(name)) continue
            out[name] = serialize(field.get(bean), depth + 1, if (path.isEmpty()) name else "$path.$name")
        }
        return out
    }

    // ---------------------------------------------------------------- reading

    fun <T> toObject(data: Map<String, Any?>, clazz: Class<T>, docPath: String): T {
        @Suppress("UNCHECKED_CAST")
        return try {
            deserialize(data, clazz, emptyMap(), "") as T
        } catch (e: DeserializeException) {
            throw RuntimeException("Could not deserialize object. ${e.message} (document $docPath)", e.cause)
        }
    }

    private class DeserializeException(message: String, cause: Throwable? = null) : Exception(message, cause)

    private fun failRead(path: String, message: String, cause: Throwable? = null): Nothing {
        val where = if (path.isEmpty()) "" else " (found in field '$path')"
        throw DeserializeException("$message$where", cause)
    }

    private fun resolve(type: Type, bindings: Map<TypeVariable<*>, Type>): Type = when (type) {
        is TypeVariable<*> -> bindings[type] ?: type.bounds.firstOrNull() ?: Any::class.java
        is WildcardType -> {
            if (type.lowerBounds.isNotEmpty()) throw DeserializeException("Generic lower-bounded wildcard types are not supported")
            resolve(type.upperBounds.firstOrNull() ?: Any::class.java, bindings)
        }
        else -> type
    }

    private fun deserialize(value: Any?, type: Type, bindings: Map<TypeVariable<*>, Type>, path: String): Any? {
        val t = resolve(type, bindings)
        if (value == null) return null
        return when (t) {
            is ParameterizedType -> {
                val raw = t.rawType as Class<*>
                val args = t.actualTypeArguments.map { resolve(it, bindings) }
                when {
                    List::class.java.isAssignableFrom(raw) || raw == Collection::class.java || raw == Iterable::class.java ->
                        deserializeList(value, raw, args.getOrElse(0) { Any::class.java }, bindings, path)
                    Map::class.java.isAssignableFrom(raw) ->
                        deserializeMap(value, raw, args.getOrElse(1) { Any::class.java }, bindings, path)
                    else -> {
                        val newBindings = HashMap(bindings)
                        raw.typeParameters.forEachIndexed { i, tv -> newBindings[tv] = args[i] }
                        deserializeBean(value, raw, newBindings, path)
                    }
                }
            }
            is Class<*> -> deserializeClass(value, t, bindings, path)
            is GenericArrayType -> failRead(path, "Generic Arrays are not supported, please use Lists instead")
            else -> failRead(path, "Unknown type encountered: $t")
        }
    }

    private fun typeName(v: Any) = v.javaClass.name

    private fun deserializeClass(value: Any, cls: Class<*>, bindings: Map<TypeVariable<*>, Type>, path: String): Any? {
        return when {
            cls == Any::class.java -> LocalValues.deepCopy(value)
            cls == String::class.java -> value as? String
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to String")
            cls == java.lang.Boolean::class.java || cls == java.lang.Boolean.TYPE -> value as? Boolean
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to boolean")
            cls == java.lang.Integer::class.java || cls == Integer.TYPE -> toInt(value, path)
            cls == java.lang.Long::class.java || cls == java.lang.Long.TYPE -> toLong(value, path)
            cls == java.lang.Double::class.java || cls == java.lang.Double.TYPE -> toDouble(value, path)
            cls == java.lang.Float::class.java || cls == java.lang.Float.TYPE -> toDouble(value, path).toFloat()
            // Short and byte targets are filled by narrowing an int here, while the real Firestore
            // mapper refuses both with a "Deserializing values to short/byte is not supported"
            // error.
            cls == java.lang.Short::class.java || cls == java.lang.Short.TYPE -> toInt(value, path).toShort()
            cls == java.lang.Byte::class.java || cls == java.lang.Byte.TYPE -> toInt(value, path).toByte()
            cls == Number::class.java -> value as? Number
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to Number")
            cls == Date::class.java -> when (value) {
                is Timestamp -> value.toDate()
                is Date -> value
                else -> failRead(path, "Failed to convert value of type ${typeName(value)} to Date")
            }
            cls == Timestamp::class.java -> when (value) {
                is Timestamp -> value
                is Date -> Timestamp(value)
                else -> failRead(path, "Failed to convert value of type ${typeName(value)} to Timestamp")
            }
            cls == GeoPoint::class.java -> value as? GeoPoint
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to GeoPoint")
            cls == DocumentReference::class.java -> value as? DocumentReference
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to DocumentReference")
            cls == ByteArray::class.java -> (value as? ByteArray)?.copyOf()
                ?: failRead(path, "Failed to convert value of type ${typeName(value)} to byte[]")
            cls.isEnum -> {
                val name = value as? String
                    ?: failRead(path, "Failed to convert value of type ${typeName(value)} to enum ${cls.name}")
                cls.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                    ?: failRead(path, "Could not find enum value of ${cls.name} for value \"$name\"")
            }
            cls.isArray -> failRead(path, "Converting to Arrays is not supported, please use Lists instead")
            List::class.java.isAssignableFrom(cls) || cls == Collection::class.java || cls == Iterable::class.java ->
                deserializeList(value, cls, Any::class.java, bindings, path)
            Map::class.java.isAssignableFrom(cls) -> deserializeMap(value, cls, Any::class.java, bindings, path)
            else -> deserializeBean(value, cls, bindings, path)
        }
    }

    private fun toInt(value: Any, path: String): Int = when (value) {
        is Int -> value
        is Long, is Short, is Byte -> {
            val l = (value as Number).toLong()
            if (l < Int.MIN_VALUE || l > Int.MAX_VALUE) failRead(path, "Numeric value out of 32-bit integer range: $l. Did you mean to use a long or double instead of an int?")
            l.toInt()
        }
        is Double, is Float -> {
            val d = (value as Number).toDouble()
            if (d < Int.MIN_VALUE || d > Int.MAX_VALUE) failRead(path, "Numeric value out of 32-bit integer range: $d. Did you mean to use a double instead of an int?")
            d.toInt()
        }
        else -> failRead(path, "Failed to convert a value of type ${typeName(value)} to int")
    }

    private fun toLong(value: Any, path: String): Long = when (value) {
        is Long, is Int, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> {
            val d = (value as Number).toDouble()
            if (d < Long.MIN_VALUE.toDouble() || d > Long.MAX_VALUE.toDouble()) failRead(path, "Numeric value out of 64-bit long range: $d. Did you mean to use a double instead of a long?")
            d.toLong()
        }
        else -> failRead(path, "Failed to convert a value of type ${typeName(value)} to long")
    }

    private fun toDouble(value: Any, path: String): Double = when (value) {
        is Number -> value.toDouble()
        else -> failRead(path, "Failed to convert a value of type ${typeName(value)} to double")
    }

    private fun deserializeList(value: Any, cls: Class<*>, elementType: Type, bindings: Map<TypeVariable<*>, Type>, path: String): Any {
        val list = value as? List<*>
            ?: failRead(path, "Expected a List while deserializing, but got a ${typeName(value)}")
        @Suppress("UNCHECKED_CAST")
        val out: MutableList<Any?> = if (cls.isAssignableFrom(ArrayList::class.java)) ArrayList(list.size)
        else newInstance(cls, path) as? MutableList<Any?>
            ?: failRead(path, "Can't build a list of type ${cls.name}")
        list.forEachIndexed { i, v -> out.add(deserialize(v, elementType, bindings, "$path[$i]")) }
        return out
    }

    private fun deserializeMap(value: Any, cls: Class<*>, valueType: Type, bindings: Map<TypeVariable<*>, Type>, path: String): Any {
        val map = value as? Map<*, *>
            ?: failRead(path, "Expected a Map while deserializing, but got a ${typeName(value)}")
        @Suppress("UNCHECKED_CAST")
        val out: MutableMap<String, Any?> = when {
            cls.isAssignableFrom(HashMap::class.java) -> HashMap()
            cls.isAssignableFrom(LinkedHashMap::class.java) -> LinkedHashMap()
            else -> newInstance(cls, path) as? MutableMap<String, Any?>
                ?: failRead(path, "Can't build a map of type ${cls.name}")
        }
        for ((k, v) in map) {
            val key = k as String
            out[key] = deserialize(v, valueType, bindings, if (path.isEmpty()) key else "$path.$key")
        }
        return out
    }

    private fun newInstance(cls: Class<*>, path: String): Any {
        if (cls.isInterface) failRead(path, "Cannot deserialize to an interface: ${cls.name}")
        if (Modifier.isAbstract(cls.modifiers)) failRead(path, "Cannot deserialize to an abstract class: ${cls.name}")
        val ctor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            failRead(path, "Class ${cls.name} does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped")
        }
        ctor.isAccessible = true
        return try {
            ctor.newInstance()
        } catch (e: InvocationTargetException) {
            failRead(path, "Constructor of ${cls.name} threw ${e.targetException}", e.targetException)
        }
    }

    private fun bindingsForHierarchy(cls: Class<*>, bindings: Map<TypeVariable<*>, Type>): Map<TypeVariable<*>, Type> {
        val all = HashMap(bindings)
        var current: Class<*>? = cls
        while (current != null && current != Any::class.java) {
            val sup = current.genericSuperclass
            if (sup is ParameterizedType) {
                val raw = sup.rawType as Class<*>
                raw.typeParameters.forEachIndexed { i, tv -> all[tv] = resolve(sup.actualTypeArguments[i], all) }
            }
            current = current.superclass
        }
        return all
    }

    private fun deserializeBean(value: Any, cls: Class<*>, bindings: Map<TypeVariable<*>, Type>, path: String): Any {
        val map = value as? Map<*, *>
            ?: failRead(path, "Can't convert object of type ${typeName(value)} to type ${cls.name}")
        val instance = newInstance(cls, path)
        val info = beanInfo(cls)
        val allBindings = bindingsForHierarchy(cls, bindings)
        for ((k, v) in map) {
            val name = k as String
            val fieldPath = if (path.isEmpty()) name else "$path.$name"
            val setter = info.setters[name]
            if (setter != null) {
                val paramType = setter.genericParameterTypes[0]
                val converted = deserialize(v, paramType, allBindings, fieldPath)
                if (converted == null && setter.parameterTypes[0].isPrimitive) continue
                try {
                    setter.invoke(instance, converted)
                } catch (e: InvocationTargetException) {
                    failRead(fieldPath, "Setter ${setter.name} of ${cls.name} threw ${e.targetException}", e.targetException)
                } catch (e: IllegalArgumentException) {
                    failRead(fieldPath, "Setter ${setter.name} of ${cls.name} rejected the value: $e", e)
                }
                continue
            }
            // Unlike the real Firestore mapper, which logs a warning for a document field with no
            // matching setter or field (or throws under @ThrowOnExtraProperties), this stub drops
            // such a field silently.
            val field = info.writableFields[name] ?: continue // no such property: ignored
            val converted = deserialize(v, field.genericType, allBindings, fieldPath)
            if (converted == null && field.type.isPrimitive) continue
            try {
                field.set(instance, converted)
            } catch (e: IllegalArgumentException) {
                failRead(fieldPath, "Field ${field.name} of ${cls.name} rejected the value: $e", e)
            }
        }
        return instance
    }

    // ---------------------------------------------------------------- bean introspection

    private class BeanInfo(
        val getters: Map<String, Method>,
        val publicFields: Map<String, Field>,
        val setters: Map<String, Method>,
        val writableFields: Map<String, Field>
    )

    private val beanInfos = ConcurrentHashMap<Class<*>, BeanInfo>()

    private fun beanInfo(cls: Class<*>): BeanInfo = beanInfos.getOrPut(cls) { introspect(cls) }

    /** "getFooBar" -> "fooBar", "isActive" -> "active", "getURL" -> "url". */
    private fun propertyName(methodName: String, prefix: String): String {
        val chars = methodName.substring(prefix.length).toCharArray()
        var i = 0
        while (i < chars.size && Character.isUpperCase(chars[i])) {
            chars[i] = Character.toLowerCase(chars[i])
            i++
        }
        return String(chars)
    }

    private fun isGetter(m: Method): Boolean {
        if (Modifier.isStatic(m.modifiers) || m.isBridge || m.isSynthetic) return false
        if (m.parameterTypes.isNotEmpty() || m.returnType == Void.TYPE) return false
        if (m.declaringClass == Any::class.java || m.name == "getClass" || m.name.contains('$')) return false
        val n = m.name
        return (n.startsWith("get") && n.length > 3) || (n.startsWith("is") && n.length > 2)
    }

    private fun introspect(cls: Class<*>): BeanInfo {
        val getters = LinkedHashMap<String, Method>()
        for (m in cls.methods.sortedBy { it.name }) {
            if (!isGetter(m)) continue
            val name = if (m.name.startsWith("get")) propertyName(m.name, "get") else propertyName(m.name, "is")
            val existing = getters[name]
            // Prefer the most specific declaration (an override in a subclass).
            if (existing == null || existing.declaringClass.isAssignableFrom(m.declaringClass)) {
                m.isAccessible = true
                getters[name] = m
            }
        }

        val publicFields = LinkedHashMap<String, Field>()
        for (f in cls.fields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || f.name.contains('$')) continue
            publicFields[f.name] = f
        }

        val setters = LinkedHashMap<String, Method>()
        val writableFields = LinkedHashMap<String, Field>()
        var current: Class<*>? = cls
        while (current != null && current != Any::class.java) {
            for (m in current.declaredMethods) {
                if (Modifier.isStatic(m.modifiers) || m.isBridge || m.isSynthetic) continue
                if (!m.name.startsWith("set") || m.name.length <= 3 || m.parameterTypes.size != 1 || m.name.contains('$')) continue
                val name = propertyName(m.name, "set")
                if (!setters.containsKey(name)) {
                    m.isAccessible = true
                    setters[name] = m
                }
            }
            for (f in current.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                val candidates = mutableListOf(f.name)
                if (f.name.length > 2 && f.name.startsWith("is") && Character.isUpperCase(f.name[2])) {
                    candidates += propertyName(f.name, "is")
                }
                for (name in candidates) {
                    val known = Modifier.isPublic(f.modifiers) || getters.containsKey(name) || setters.containsKey(name)
                    if (known && !writableFields.containsKey(name)) {
                        // Kotlin `val` backing fields are final; reflection still sets instance
                        // fields once they are made accessible.
                        f.isAccessible = true
                        writableFields[name] = f
                    }
                }
            }
            current = current.superclass
        }
        return BeanInfo(getters, publicFields, setters, writableFields)
    }
}
