/*
 * Splits a deep-link URL into path tokens, checks those tokens for food markers, and reads the
 * blockCode query parameter.
 */
package `in`.cyvozo.android.util

import android.net.Uri

import java.net.URL

fun separateIdFromUri(data: String):ArrayList<String>{
    var url=URL(data)
    var list=ArrayList<String>()
    url.file.split("/").forEach { i ->
        i.split(".").forEach { s ->
            if (!s.isBlank()) {
                list.add(s)
            }
        }
    }
    list.forEach {
        println(it)
    }
    return list
}

fun ArrayList<String>.isFoodOrder():Boolean {
    return (isFromFoodPage() || isFromFoodOrder())
}

fun ArrayList<String>.isFromFoodPage():Boolean {
    return any { it.contains("food-select") }
}

fun ArrayList<String>.isFromFoodOrder():Boolean {
    return any { it.contains("food-order") }
}
/**
 * Returns "" when the parameter is absent.
 */
fun getBlockCode(url: String): String = Uri.parse(url).getQueryParameter("blockCode") ?: ""
