package com.ellera.lib_base.model;

import java.io.Serializable;

/**
 * Base of the server's data models.
 */
public class BaseModel implements Serializable {
}
