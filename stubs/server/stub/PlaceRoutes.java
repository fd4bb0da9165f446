package stub;

/** Stub server routes (see StubServer): to be written. */
final class PlaceRoutes {
    private PlaceRoutes() {
    }

    static void register() {
    }
}
