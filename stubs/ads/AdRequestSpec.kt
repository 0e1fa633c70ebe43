// Stands in for the ads SDK's ad request: its payload goes with a query info request.
package ads

import android.os.Bundle

class AdRequestSpec(@JvmField val payload: Bundle?)
