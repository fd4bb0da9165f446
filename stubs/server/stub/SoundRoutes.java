/*
 * Serves both data files unchanged, each wrapped with a task name.
 */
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
                StubServer.Reply.json(StubServer.Json.object("task", "sound_category", "sound_category", StubServer.data("sound-categories.json"))));
        StubServer.route("app-promo/2_mix_app/other/vahicle_sound.json", req ->
                StubServer.Reply.json(StubServer.Json.object("task", "vahicle_sound", "vahicle_sound", StubServer.data("sound-sounds.json"))));
    }
}
