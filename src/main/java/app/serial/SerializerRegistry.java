/*
 * Interface for registering serializer builders, looking up serializers by class, key or numeric
 * id, and resetting the registry.
 */
package app.serial;

import app.serial.types.SerializerKey;
import app.serial.types.TypeDescriptor;

public interface SerializerRegistry {

  void register(SerializerBuilder builder);

  Serializer findSerializer(Class type);

  /**
   * A separate lookup from findSerializer, so one class may resolve to different serializers for
   * reading and writing.
   */
  Serializer findDeserializer(Class type);

  Serializer findSerializerFor(SerializerKey type, Class fn);

  Serializer findById(int id);

  Serializer createFor(TypeDescriptor type);

  Serializer wrap(Serializer serializer);

  void reset();
}
