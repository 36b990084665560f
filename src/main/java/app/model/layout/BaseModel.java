package app.model.layout;

import java.io.Serializable;

/**
 * Base class for serializable models.
 */
public abstract class BaseModel implements Serializable{
}
