// Stands in for protobuf's Schema: writes a message's fields through a writer.
package com.google.android.gms.internal.vision

import app.tagged.TaggedHolder

interface i3_2 {
    fun g(message: w2_2, writer: TaggedHolder)
}
