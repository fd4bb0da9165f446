package stub;

/** Stub server routes (see StubServer): to be written. */
final class VehicleRoutes {
    private VehicleRoutes() {
    }

    static void register() {
    }
}
