package com.pelreno.libretrodroid

/** Stand-in for a core option: key and chosen value. */
data class Variable(val key: String = "", val value: String = "")
