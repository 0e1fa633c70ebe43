// Stands in for androidx.core's API 26 node provider bridge; the holder has no extra-data call, so it adds nothing.
package accessibility

import app.tagged.TaggedHolder

class NodeProviderBridge26(holder: TaggedHolder) : NodeProviderBridge(holder)
