package ir.belvivia.clive.utils

import com.google.gson.DefaultDateTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.InstanceCreator
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.TypeAdapters
import java.lang.reflect.Type
import java.sql.Timestamp
import java.util.Collections
import java.util.Date

/**
 * Builds Gson through its full constructor instead of GsonBuilder so the factory list is set by
 * hand.
 */
internal object GsonUtils {
    val gson: Gson by lazy {
        val excluder = Excluder.DEFAULT
        val longSerializationPolicy = LongSerializationPolicy.DEFAULT
        val fieldNamingStrategy = FieldNamingPolicy.IDENTITY
        val instanceCreators = HashMap<Type, InstanceCreator<*>>()
        val factories = mutableListOf<TypeAdapterFactory>()
        val hierarchyFactories = mutableListOf<TypeAdapterFactory>()
        // The factory lists start empty, so the reversals copy nothing and factoriesToUse ends up
        // holding only the three date factories added below.
        val factoriesToUse = ArrayList<TypeAdapterFactory>(3 + factories.size + hierarchyFactories.size)
        factoriesToUse.addAll(factories)
        Collections.reverse(factoriesToUse)
        val factories2 = ArrayList(hierarchyFactories)
        Collections.reverse(factories2)
        factoriesToUse.addAll(factories2)
        // Date pattern without zone or fractional seconds, e.g. 2020-01-02T03:04:05; the same
        // pattern serves java.util.Date, Timestamp and java.sql.Date.
        val dateStringFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val dateTypeAdapter =
            DefaultDateTypeAdapter(Date::class.java, dateStringFormat)
        val timestampTypeAdapter = DefaultDateTypeAdapter(Timestamp::class.java, dateStringFormat)
        val sqlDateTypeAdapter = DefaultDateTypeAdapter(java.sql.Date::class.java, dateStringFormat)

        factoriesToUse.add(TypeAdapters.a(java.util.Date::class.java, dateTypeAdapter))
        factoriesToUse.add(
            com.google.gson.internal.bind.TypeAdapters.a(
                java.sql.Timestamp::class.java,
                timestampTypeAdapter
            )
        )
        factoriesToUse.add(
            com.google.gson.internal.bind.TypeAdapters.a(
                java.sql.Date::class.java,
                sqlDateTypeAdapter
            )
        )

        // Positional booleans and the two 2s follow the constructor's parameter order, so argument
        // order must not change.
        Gson(
            excluder,
            fieldNamingStrategy,
            instanceCreators,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            longSerializationPolicy,
            dateStringFormat,
            2,
            2, factories, hierarchyFactories, factoriesToUse
        )
    }
}
