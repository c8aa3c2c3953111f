/*
 * Maps the seven named constants to wire numbers 0 through 6 and back, and ties each constant to
 * its entry in the first enum type of ScreenResolutionTypeProto's descriptor. forNumber is the
 * single decoder: internalValueMap and the deprecated valueOf(int) both delegate to it.
 * UNRECOGNIZED marks a number this enum does not know and has no usable number of its own.
 */
package com.melsania.event.model.api.feature.device;

public enum ScreenResolutionType
    implements com.google.protobuf.ProtocolMessageEnum {

  SCREEN_RESOLUTION_TYPE_UNSPECIFIED(0),

  SCREEN_RESOLUTION_TYPE_LDPI(1),
  SCREEN_RESOLUTION_TYPE_MDPI(2),
  SCREEN_RESOLUTION_TYPE_HDPI(3),
  SCREEN_RESOLUTION_TYPE_XHDPI(4),
  SCREEN_RESOLUTION_TYPE_XXHDPI(5),
  SCREEN_RESOLUTION_TYPE_XXXHDPI(6),
  UNRECOGNIZED(-1),
  ;

  public static final int SCREEN_RESOLUTION_TYPE_HDPI_VALUE = 3;
  public static final int SCREEN_RESOLUTION_TYPE_LDPI_VALUE = 1;
  public static final int SCREEN_RESOLUTION_TYPE_MDPI_VALUE = 2;
  public static final int SCREEN_RESOLUTION_TYPE_UNSPECIFIED_VALUE = 0;
  public static final int SCREEN_RESOLUTION_TYPE_XHDPI_VALUE = 4;
  public static final int SCREEN_RESOLUTION_TYPE_XXHDPI_VALUE = 5;
  public static final int SCREEN_RESOLUTION_TYPE_XXXHDPI_VALUE = 6;

  @java.lang.Deprecated
  public static ScreenResolutionType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number outside 0 to 6; for example forNumber(4) gives
   * SCREEN_RESOLUTION_TYPE_XHDPI, while forNumber(7) and forNumber(-1) both give null.
   */
  public static ScreenResolutionType forNumber(int value) {
    switch (value) {
      case 0: return SCREEN_RESOLUTION_TYPE_UNSPECIFIED;
      case 1: return SCREEN_RESOLUTION_TYPE_LDPI;
      case 2: return SCREEN_RESOLUTION_TYPE_MDPI;
      case 3: return SCREEN_RESOLUTION_TYPE_HDPI;
      case 4: return SCREEN_RESOLUTION_TYPE_XHDPI;
      case 5: return SCREEN_RESOLUTION_TYPE_XXHDPI;
      case 6: return SCREEN_RESOLUTION_TYPE_XXXHDPI;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ScreenResolutionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ScreenResolutionType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ScreenResolutionType>() {
          public ScreenResolutionType findValueByNumber(int number) {
            return ScreenResolutionType.forNumber(number);
          }
        };

  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return (com.google.protobuf.Descriptors.EnumDescriptor)
        ScreenResolutionTypeProto.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached because values() copies the array on every call; valueOf(EnumValueDescriptor) indexes
   * it by descriptor index, so constant order must match the descriptor's value order.
   */
  private static final ScreenResolutionType[] VALUES = values();

  public static ScreenResolutionType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Rejects a value descriptor from any other enum type, since its index would pick an unrelated
    // constant here.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private ScreenResolutionType(int value) {
    this.value = value;
  }

  public final int getNumber() {
    // Throws for UNRECOGNIZED so its -1 never leaks out as if it were a real wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return (com.google.protobuf.Descriptors.EnumValueDescriptor)
        getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
}
