/*
 * Read-only contract shared by the message and its builder, repeating the inherited
 * MessageOrBuilder reflection methods for access by field descriptor.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsPlayerInfoWidget$TeamOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    /**
     * Checks required fields, including those of nested messages; a type with no required fields
     * anywhere beneath it is always initialized.
     */
    boolean isInitialized();
    
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    /**
     * Null signals that no member of the oneof is currently set, which callers must check before
     * using the result.
     */
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    Object getRepeatedField(FieldDescriptor field, int index);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
