// Stands in for protobuf's CodedOutputStream as its writer sees it; protobuf-javalite's does the encoding.
package com.google.android.gms.internal.vision

import app.tagged.TaggedHolder
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream

class l1_2(private val out: CodedOutputStream) {
    lateinit var b: TaggedHolder

    fun C(number: Int, wireType: Int) = out.writeTag(number, wireType)
    fun K(value: Int) = out.writeUInt32NoTag(value)
    fun B(value: Int) = out.writeInt32NoTag(value)
    fun E(value: Long) = out.writeUInt64NoTag(value)
    fun Q(value: Long) = out.writeFixed64NoTag(value)
    fun T(value: Int) = out.writeFixed32NoTag(value)
    fun A(value: Byte) = out.write(value)
    fun F(value: j1_2) = out.writeBytesNoTag(value.bytes)

    // A nested message is written through its own writer first, then as a length-delimited field.
    fun D(number: Int, message: w2_2, schema: i3_2) {
        val buffer = ByteString.newOutput()
        val nested = CodedOutputStream.newInstance(buffer)
        schema.g(message, TaggedHolder(l1_2(nested)))
        nested.flush()
        C(number, 2)
        F(j1_2(buffer.toByteString()))
    }
}
