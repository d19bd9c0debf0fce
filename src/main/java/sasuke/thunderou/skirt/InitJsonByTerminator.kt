package sasuke.thunderou.skirt

import java.util.UUID

class InitJsonByTerminator {
    companion object {
        /**
         * With fag true this builds the pack manifest, with two fresh random UUIDs on each call,
         * so every result is a distinct pack. Otherwise it builds the skins list. crgeName is
         * inserted without escaping, so it must not contain quotes or backslashes.
         */
        fun createJson(fag:Boolean, crgeName:String):String {
            val s:String
            if(fag) {
                s = "{\n" +
                        "\"format_version\": 1,\n" +
                        "    \"header\": {\n" +
                        "        \"name\": \"" + crgeName.replace(".png", "") + " skin\",\n" +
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
                // The texture keeps crgeName as given. The names drop every ".png", so "steve.png"
                // gives "steve skin".
                s = "{\n" +
                        "  \"geometry\": \"skinpacks/skins.json\",\n" +
                        "  \"skins\": [\n" +
                        "\t{\n" +
                        "      \"localization_name\": \"current\",\n" +
                        "      \"geometry\": \"geometry.humanoid.custom\",\n" +
                        "      \"texture\": \"" + crgeName + "\",\n" +
                        "      \"type\": \"free\"\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"serialize_name\": \"" + crgeName.replace(".png", "") + " skin\",\n" +
                        "  \"localization_name\": \"" + crgeName.replace(".png", "") + " skin\"\n" +
                        "}"
            }
            return s
        }
    }
}
