package stub;

/**
 * Vehicle-sound routes: the sound categories and the sounds (each with its category name, image
 * and audio file). Data: sound-categories.json, sound-sounds.json; images and WAV tones under
 * files/sound/.
 */
final class SoundRoutes {
    private SoundRoutes() {
    }

    static void register() {
        StubServer.route("app-promo/2_mix_app/other/sound_category.json", req ->
                StubServer.Reply.json(StubServer.Json.object("task", "sound_category", "sound_category", local(StubServer.data("sound-categories.json")))));
        StubServer.route("app-promo/2_mix_app/other/vahicle_sound.json", req ->
                StubServer.Reply.json(StubServer.Json.object("task", "vahicle_sound", "vahicle_sound", local(StubServer.data("sound-sounds.json")))));
    }

    /** The data's file URLs name the default port; a server on another port (STUB_PORT) names its own. */
    private static Object local(Object data) {
        String base = "http://127.0.0.1:" + System.getenv().getOrDefault("STUB_PORT", "18931") + "/";
        return StubServer.Json.parse(StubServer.Json.write(data).replace("http://127.0.0.1:18931/", base));
    }
}
