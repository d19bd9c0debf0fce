/*
 * Item record in which cringeImage names an asset under living/ and only cringeLike can change.
 */
package sasuke.thunderou.skirt.binding

data class NekoSkinNecroData(
    val cringeId : Int,
    val cringeImage : String,
    val cringeResource : String,
    var cringeLike : Boolean
)
