package sasuke.thunderou.skirt

import java.util.UUID

class InitJsonByTerminator {
    companion object {
        /**
         * With manifest true this builds the pack manifest, with two fresh random UUIDs on each
         * call, so every result is a distinct pack. Otherwise it builds the skins list.
         * cringeResource is inserted without escaping, so it must not contain quotes or backslashes.
         */
        fun createJson(manifest:Boolean, cringeResource:String):String {
            val s:String
            if(manifest) {
                s = "{\n" +
                        "\"format_version\": 1,\n" +
                        "    \"header\": {\n" +
                        "        \"name\": \"" + cringeResource.replace(".png", "") + " skin\",\n" +
                        "        \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                        "        \"version\": [\n" +
                        "            1,\n" +
                        "            0,\n" +
                        "            0\n" +
                        "        ]\n" +
                        "    },\n" +
                        "    \"modules\": [\n" +
                        "        {\n" +
                        "            \"type\": \"skin_pack\",\n" +
                        "            \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                        "            \"version\": [\n" +
                        "                1,\n" +
                        "                0,\n" +
                        "                0\n" +
                        "            ]\n" +
                        "        }\n" +
                        "    ]\n" +
                        "}"
            } else {
                // The texture keeps cringeResource as given. The names drop every ".png", so
                // "steve.png" gives "steve skin".
                s = "{\n" +
                        "  \"geometry\": \"skinpacks/skins.json\",\n" +
                        "  \"skins\": [\n" +
                        "\t{\n" +
                        "      \"localization_name\": \"current\",\n" +
                        "      \"geometry\": \"geometry.humanoid.custom\",\n" +
                        "      \"texture\": \"" + cringeResource + "\",\n" +
                        "      \"type\": \"free\"\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"serialize_name\": \"" + cringeResource.replace(".png", "") + " skin\",\n" +
                        "  \"localization_name\": \"" + cringeResource.replace(".png", "") + " skin\"\n" +
                        "}"
            }
            return s
        }
    }
}
