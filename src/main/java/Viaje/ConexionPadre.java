/*
 * Abstract open and close pair that the connection singletons override.
 */
package Viaje;

import java.sql.Connection;

public abstract class ConexionPadre {

    abstract Connection conectar();

    abstract boolean cerrarConeccion();
}
